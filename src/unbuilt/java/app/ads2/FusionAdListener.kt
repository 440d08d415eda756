package app.ads2

import app.dispatch.ErrorReportingBridge

/**
 * Turns each tf.c callback into an event on sink. While sink is null, every event is dropped
 * without error.
 */
class FusionAdListener : tf.c {
    var sink: EventStreamSink<ErrorReportingBridge>? = null

    /**
     * Reward is optional: a null reward sends reward = null, not an empty map.
     */
    override fun a(ad: tf.b, reward: tf.e?) {
        sink?.success(
            FusionAdsPlatformUserRewarded(
                ad = FusionAdData(ad.buildAdParams()),
                reward = reward?.let {
                    FusionRewardData(
                        mapOf("reward_amount" to it.a())
                    )
                }
            )
        )
    }

    override fun b(ad: tf.b) {}

    override fun c(ad: tf.b) {
        sink?.success(
            AdDisplayedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun d(ad: tf.b) {}

    /**
     * A load failure has no tf.b, so the fields come straight from tf.g. The error entry stays
     * null when tf.g carries none.
     */
    override fun e(loadFailedInfo: tf.g) {
        sink?.success(
            AdLoadFailedEvent(
                loadError = LoadFailedInfoData(
                    mapOf(
                        "engineId" to loadFailedInfo.a,
                        "ad_platform" to loadFailedInfo.b.name,
                        "ad_type" to loadFailedInfo.c.name,
                        "ad_unit_id" to loadFailedInfo.d,
                        "error" to loadFailedInfo.e?.buildErrorParams(),
                    )
                )
            )
        )
    }

    override fun f(ad: tf.b) {
        sink?.success(
            AdRevenuePaidEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun g(ad: tf.b) {
        sink?.success(
            AdClickedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun i(ad: tf.b) {
        sink?.success(
            AdHiddenEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun j(ad: tf.b) {
        sink?.success(
            AdLoadedEvent(
                ad = FusionAdData(ad.buildAdParams()),
            )
        )
    }

    override fun l(ad: tf.b, cause: tf.d?) {
        sink?.success(
            AdDisplayFailedEvent(
                ad = FusionAdData(ad.buildAdParams()),
                error = cause?.let { FusionErrorData(it.buildErrorParams()) },
            )
        )
    }

    companion object {
        /**
         * Null info becomes an empty string and a missing waterfall name becomes unknown, so those
         * two values are never null.
         */
        fun tf.d.buildErrorParams() =
            mapOf(
                "error_code" to errorCode,
                "message" to message,
                "info" to (info ?: ""),
                "waterfall_name" to (a() ?: "unknown")
            )

        /**
         * Every optional field defaults to unknown, so receivers get a string for it. Revenue and
         * the two enum names pass through as given.
         */
        fun tf.b.buildAdParams() =
            mapOf(
                "engine_id" to a,
                "ad_type" to b.name,
                "ad_platform" to a().name,
                "ad_unit_id" to (c() ?: "unknown"),
                "revenue" to h(),
                "format" to (b.label ?: "unknown"),
                "waterfall_name" to (i() ?: "unknown"),
                "placement" to (g() ?: "unknown"),
                "network_name" to (e() ?: "unknown"),
                "network_placement" to (f() ?: "unknown"),
                "creative_id" to (d() ?: "unknown"),
                "ad_review_creative_id" to (b() ?: "unknown"),
            )
    }
}
