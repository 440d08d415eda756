/*
 * Platform event wrapping a displayed ad; equality and hash depend only on the ad, and toString
 * reports FusionAdsPlatformAdDisplayed.
 */
package app.ads2


class AdDisplayedEvent(val ad: FusionAdData) : FusionAdsPlatformEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdDisplayedEvent) return false

    if (ad != other.ad) return false

    return true
  }

  override fun hashCode(): Int {
    return ad.hashCode()
  }

  override fun toString(): String {
    return "FusionAdsPlatformAdDisplayed(ad=$ad)"
  }
}
