package app.ads2

/**
 * Wraps a load-failed info payload.
 */
data class LoadFailedInfoData(val data: Map<String, Any?>)
