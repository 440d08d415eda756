/*
 * Listens to ad engine callbacks and turns them into event objects pushed into an event sink. Most
 * callbacks flatten the Ad into a string-keyed map with buildAdParams. Errors are flattened with
 * buildErrorParams, and both maps are wrapped in data classes. Events only flow while sink is set;
 * when it is null, every callback is dropped. Impression and expansion callbacks send nothing.
 */
package app.ads2

import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdEngineListener
import ads.fusion.strategy.AdError
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward

class FusionAdListener : AdEngineListener {
    /**
     * Assigned from outside. While it is null, every event below is discarded.
     */
    var sink: EventStreamSink<FusionAdsPlatformEvent>? = null

    /**
     * A null reward gives a null reward field. Otherwise only the amount is sent, under
     * "reward_amount".
     */
    override fun onUserRewarded(ad: Ad, reward: AdReward?) {
        sink?.success(
            FusionAdsPlatformUserRewarded(
                ad = FusionAdData(ad.buildAdParams()),
                reward = reward?.let {
                    FusionRewardData(
                        mapOf("reward_amount" to it.amount)
                    )
                }
            )
        )
    }

    /**
     * Impressions produce no event.
     */
    override fun onAdImpression(ad: Ad) {}

    override fun onAdDisplayed(ad: Ad) {
        sink?.success(
            AdDisplayedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    /**
     * Expansions produce no event.
     */
    override fun onAdExpanded(ad: Ad) {}

    /**
     * A load failure has no Ad, so this map is built from the failure object itself. Its id key is
     * "engineId", unlike "engine_id" in buildAdParams. "error" is null when the failure carries no
     * error.
     */
    override fun onAdLoadFailed(loadFailedInfo: AdLoadFailure) {
        sink?.success(
            AdLoadFailedEvent(
                loadFailedInfo = LoadFailedInfoData(
                    mapOf(
                        "engineId" to loadFailedInfo.engineId,
                        "ad_platform" to loadFailedInfo.platform.name,
                        "ad_type" to loadFailedInfo.adType.name,
                        "ad_unit_id" to loadFailedInfo.adUnitId,
                        "error" to loadFailedInfo.error?.buildErrorParams(),
                    )
                )
            )
        )
    }

    override fun onAdRevenuePaid(ad: Ad) {
        sink?.success(
            AdRevenuePaidEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun onAdClicked(ad: Ad) {
        sink?.success(
            AdClickedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun onAdHidden(ad: Ad) {
        sink?.success(
            AdHiddenEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun onAdLoaded(ad: Ad) {
        sink?.success(
            AdLoadedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    /**
     * A null cause gives a null fusionError.
     */
    override fun onAdDisplayFailed(ad: Ad, cause: AdError?) {
        sink?.success(
            AdDisplayFailedEvent(
                ad = FusionAdData(ad.buildAdParams()),
                fusionError = cause?.let { FusionErrorData(it.buildErrorParams()) },
            )
        )
    }

    companion object {
        /**
         * Null info becomes an empty string, and a missing waterfall name becomes "unknown".
         * errorCode and message pass through as they are.
         */
        fun AdError.buildErrorParams() =
            mapOf(
                "error_code" to errorCode,
                "message" to message,
                "info" to (info ?: ""),
                "waterfall_name" to (waterfallName() ?: "unknown")
            )

        /**
         * Every nullable string here except network_name is replaced by "unknown", so the receiver
         * gets a string for those keys. engine_id, ad_unit_id, revenue and network_name pass
         * through as they are.
         */
        fun Ad.buildAdParams() =
            mapOf(
                "engine_id" to adId,
                "ad_type" to adType.name,
                "ad_platform" to platform().name,
                "ad_unit_id" to adUnitId,
                "revenue" to revenue(),
                "format" to (adType.label ?: "unknown"),
                "waterfall_name" to (waterfallName() ?: "unknown"),
                "placement" to (placement() ?: "unknown"),
                "network_name" to networkName(),
                "network_placement" to (networkPlacement() ?: "unknown"),
                "creative_id" to (creativeId() ?: "unknown"),
                "ad_review_creative_id" to (adReviewCreativeId() ?: "unknown"),
            )
    }
}
