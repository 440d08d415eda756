/*
 * Platform event pairing an ad that failed to display with optional error data; two events are
 * equal only when both match.
 */
package app.ads2


class AdDisplayFailedEvent(val ad: FusionAdData, val fusionError: FusionErrorData?) : FusionAdsPlatformEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdDisplayFailedEvent) return false

    if (ad != other.ad) return false
    if (fusionError != other.fusionError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = ad.hashCode()
    // A null error adds 0, so equal ads without errors hash alike.
    result = 31 * result + (fusionError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FusionAdsPlatformAdDisplayFailed(ad=$ad, fusionError=$fusionError)"
  }
}
