package app.ads2

/**
 * Exception class for handling fusion ads related exceptions.
 *
 * @property code Exception code.
 * @property details Additional exception info.
 */
class FusionAdsException(
  val code: kotlin.String,
  override val message: kotlin.String?,
  val details: Any? = null
) : Throwable()
