/*
 * Builds parameter maps for three events and sends each one to every adapter in
 * AdapterRegistry.conflictingAdapters, named fa_load, fa_failed and fa_loaded. All three maps
 * share the unit, aggregator, format and stripped ad unit name keys. The failure and loaded events
 * also carry a duration, which may be null.
 */
package app.bidding

import guru.ads.fusion.engine.AdType
import ads.fusion.strategy.AdapterRegistry

object AnalyticsEvents {
    fun logLoad(
        faUnitId: String,
        adType: AdType,
        aggregatorId: String,
        adUnitId: String,
        request: BidRequest?,
    ) {
        val params = buildMap<String, Any?> {
            put("fa_unitid", faUnitId)
            put("aggregator_id", aggregatorId)
            // When there is no request, the req_type key is left out rather than stored as null.
            if (request != null) {
                put("req_type", request.reqType)
            }
            put("ad_format", adType.label)
            put("ad_unit_name", stripPublisherPrefix(adUnitId))
        }
        for (adapter in AdapterRegistry.conflictingAdapters) {
            adapter.onEvent("fa_load", params)
        }
    }

    fun logLoadFailed(
        faUnitId: String,
        adType: AdType,
        aggregatorId: String,
        adUnitId: String,
        durationMs: Long?,
        errorCode: Int,
    ) {
        // The error code is sent as its decimal string, so 3 is sent as "3".
        val params = mapOf<String, Any?>(
            "fa_unitid" to faUnitId,
            "aggregator_id" to aggregatorId,
            "ad_format" to adType.label,
            "duration" to durationMs,
            "ad_unit_name" to stripPublisherPrefix(adUnitId),
            "error_code" to errorCode.toString()
        )
        for (adapter in AdapterRegistry.conflictingAdapters) {
            adapter.onEvent("fa_failed", params)
        }
    }

    fun logLoaded(
        faUnitId: String,
        adType: AdType,
        adSource: String?,
        aggregatorId: String,
        adUnitId: String,
        durationMs: Long?,
    ) {
        // A null ad source is reported as "unknown", so this key always has a value.
        val params = mapOf<String, Any?>(
            "fa_unitid" to faUnitId,
            "aggregator_id" to aggregatorId,
            "ad_format" to adType.label,
            "duration" to durationMs,
            "ad_unit_name" to stripPublisherPrefix(adUnitId),
            "ad_source" to (adSource ?: "unknown")
        )
        for (adapter in AdapterRegistry.conflictingAdapters) {
            adapter.onEvent("fa_loaded", params)
        }
    }

    // A full AdMob unit id keeps only the part after its '/'.
    fun stripPublisherPrefix(unitId: String): String {
        val prefix = "ca-app-pub-"
        return when {
            // A 38-character id that starts with the prefix and has '/' at index 27 yields its
            // last 10 characters. Any other id, including one that is shorter or longer, is
            // returned unchanged.
            unitId.startsWith(prefix) && unitId.length == 38 && unitId[27] == '/' -> unitId.substring(28)
            else -> unitId
        }
    }
}
