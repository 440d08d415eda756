/*
 * Platform event raised for a failed load; it carries LoadFailedInfoData rather than an ad, and
 * equality and hash delegate entirely to that info.
 */
package app.ads2


class AdLoadFailedEvent(val loadFailedInfo: LoadFailedInfoData) : FusionAdsPlatformEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdLoadFailedEvent) return false

    if (loadFailedInfo != other.loadFailedInfo) return false

    return true
  }

  override fun hashCode(): Int {
    return loadFailedInfo.hashCode()
  }

  override fun toString(): String {
    return "FusionAdsPlatformAdLoadFailed(loadFailedInfo=$loadFailedInfo)"
  }
}
