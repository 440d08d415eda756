/*
 * Holds what every network ad object shares: its identity, a settable listener that the notify
 * methods forward network events to, and logging tagged with that identity. Subclasses fix adType
 * and call the notify methods from their network callbacks.
 */
package ads.fusion.strategy

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

import logging.AdLogger

/** What every network's ad object shares: its identity, the engine's [listener], and the log. */
abstract class BaseAd(val adId: Int, val adUnitId: String, val platform: AdPlatform) {
    abstract val adType: AdType

    /**
     * Null until the engine sets it. While it is null, every notify call does nothing and returns
     * null.
     */
    var listener: AdListener? = null

    fun notifyLoaded(ad: Ad) = listener?.onAdLoaded(ad)

    fun notifyLoadFailed(failure: AdLoadFailure) = listener?.onAdLoadFailed(failure)

    fun notifyDisplayed(ad: Ad) = listener?.onAdDisplayed(ad)

    fun notifyDisplayFailed(ad: Ad, error: AdError?) = listener?.onAdDisplayFailed(ad, error)

    fun notifyClicked(ad: Ad) = listener?.onAdClicked(ad)

    fun notifyHidden(ad: Ad) = listener?.onAdHidden(ad)

    fun notifyRevenuePaid(ad: Ad) = listener?.onAdRevenuePaid(ad)

    fun notifyRewarded(ad: Ad, reward: AdReward?) = listener?.onAdRewarded(ad, reward)

    fun notifyExpanded(ad: Ad) = listener?.onAdExpanded(ad)

    fun notifyCollapsed(ad: Ad) = listener?.onAdCollapsed(ad)

    /**
     * Built from platform, adType, adId and adUnitId, so each log line shows which ad wrote it.
     * adType is read from the subclass's override.
     */
    fun logPrefix() = "[$platform $adType #$adId $adUnitId]"

    fun logDebug(message: String) = AdLogger.debug("FusionAd", "${logPrefix()} $message")

    fun logInfo(message: String) = AdLogger.info("FusionAd", "${logPrefix()} $message")

    fun logWarn(message: String) = AdLogger.warn("FusionAd", "${logPrefix()} $message")

    /**
     * A null error adds nothing to the message; otherwise its toString follows a colon.
     */
    fun logError(message: String, error: Throwable?) =
        AdLogger.error("FusionAd", "${logPrefix()} $message${error?.let { ": $it" } ?: ""}")
}
