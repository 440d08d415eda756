package app.strategy

import adcore.Ad
import adcore.AdDisplayError
import adcore.AdListener
import adcore.AdLoadFailure
import adcore.AdResult
import android.content.Context
import app.strategy.MrecStrategy.Companion.EVENT_ON_AD_LOADED
import app.strategy.MrecStrategy.Companion.EVENT_ON_AD_LOAD_FAILED
import app.strategy.MrecStrategy.Companion.EVENT_ON_DISPLAYED
import app.strategy.MrecStrategy.Companion.EVENT_ON_DISPLAY_FAILED
import app.strategy.MrecStrategy.Companion.EVENT_ON_PAID_EVENT
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import di.provider.Provider
import di.provider.ScopedProvider
import engine.AdEvent
import provided.ContextComponent
import signals.Signals

/**
 * The role of target depends on which interface is called: AdListener needs an MrecStrategy,
 * OnSuccessListener a TaskCompletionSource, Provider a ScopedProvider. Any other type throws
 * ClassCastException.
 */
class AdEventBridge(@JvmField val target: Any?) : AdListener, OnSuccessListener<Any?>, Provider {

    constructor(sdk: AppLovinSdk, size: AppLovinAdSize, context: Context) :
            this(AppLovinAdView(sdk, size, context))

    override fun get(): Any {
        // The scoped instance must be a Context, or the cast throws.
        return ContextComponent((target as ScopedProvider).instance as Context)
    }

    /**
     * Callbacks with empty bodies are dropped and never reach the state machine.
     */
    override fun onAdStateChanged(ad: Ad, adResult: AdResult) {}

    override fun onAdLoaded(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_AD_LOADED, AdEvent(ad = ad))
    }

    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        (target as MrecStrategy).sendMessage(EVENT_ON_AD_LOAD_FAILED, AdEvent(loadFailure = loadFailedInfo))
    }

    override fun onAdShown(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_DISPLAYED, AdEvent(ad = ad))
    }

    override fun onAdClicked(ad: Ad) {}

    override fun onAdHidden(ad: Ad) {}

    override fun onAdDisplayFailed(ad: Ad, error: AdDisplayError) {
        (target as MrecStrategy).sendMessage(EVENT_ON_DISPLAY_FAILED, AdEvent(ad = ad, displayError = error))
    }

    override fun onAdClosed(ad: Ad) {}

    override fun onAdExpanded(ad: Ad) {}

    override fun onAdRevenuePaid(ad: Ad) {
        (target as MrecStrategy).sendMessage(EVENT_ON_PAID_EVENT, AdEvent(ad = ad))
    }

    override fun onSuccess(value: Any?) {
        // This cast smart-casts the val target for the next line, and throws if it is not a
        // TaskCompletionSource.
        target as TaskCompletionSource<Any?>
        // value must be a String or null; the other two Signals fields are always null.
        target.setResult(Signals(value as String?, null, null))
    }
}
