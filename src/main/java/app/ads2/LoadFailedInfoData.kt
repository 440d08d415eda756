package app.ads2

/**
 * Wraps a load-failed info payload.
 */
internal data class LoadFailedInfoData(val data: Map<String, Any?>)
