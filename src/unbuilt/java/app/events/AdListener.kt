package app.events

import adevents.AdEvent
import ads.Ad2
import ads.AdCallback
import ads.AdDisplayError
import ads.AdLoadFailure
import ads.AdResult
import ads.banner.BannerAd
import android.content.Context
import inject.InstanceFactory
import inject.Provider

/**
 * Provides the event database when [target] is an [InstanceFactory],
 * and forwards ad callbacks as events when [target] is a [BannerAd].
 */
internal class AdListener(val target: Any) : Provider<DatabaseHelper>, AdCallback {

    /**
     * Result, click, impression, revenue and expansion callbacks post no event.
     */
    override fun onAdResult(ad: Ad2, result: AdResult) {
    }

    override fun onAdClicked(ad: Ad2) {
    }

    override fun onAdImpression(ad: Ad2) {
    }

    override fun onAdRevenuePaid(ad: Ad2) {
    }

    /**
     * Posted codes: loaded 100, load failed 101, display failed 103, displayed 104, hidden 107.
     */
    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        (target as BannerAd).postEvent(101, AdEvent(loadFailedInfo = loadFailedInfo))
    }

    override fun onAdHidden(ad: Ad2) {
        (target as BannerAd).postEvent(107, AdEvent(ad = ad))
    }

    override fun onAdDisplayed(ad: Ad2) {
        (target as BannerAd).postEvent(104, AdEvent(ad = ad))
    }

    override fun get(): DatabaseHelper {
        // Valid only when target is an InstanceFactory whose instance is a Context; otherwise a
        // cast throws ClassCastException.
        val context = (target as InstanceFactory).instance as Context
        // Each call builds a new DatabaseHelper with the fixed schema version.
        return DatabaseHelper(context, "com.google.android.datatransport.events", DatabaseHelper.SCHEMA_VERSION)
    }

    override fun onAdExpanded(ad: Ad2) {
    }

    override fun onAdLoaded(ad: Ad2) {
        (target as BannerAd).postEvent(100, AdEvent(ad = ad))
    }

    override fun onAdDisplayFailed(ad: Ad2, displayError: AdDisplayError) {
        (target as BannerAd).postEvent(103, AdEvent(ad = ad, displayError = displayError))
    }
}
