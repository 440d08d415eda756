package ads.fusion.strategy

/** Why an ad did not load or show. */
open class AdError(val errorCode: Int, val message: String?, val info: String? = null) {
    open fun waterfallName(): String? = null

    override fun toString() = "AdError($errorCode, $message)"
}
