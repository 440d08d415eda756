package app.ads2

import app.dispatch.ErrorReportingBridge

public class BannerAdCollapsed(public val ad: FusionAdData) : ErrorReportingBridge(0) {
   override fun toString(): String = "FusionAdsPlatformBannerAdCollapsed(ad=$ad)"

   /**
    * Hashes only ad.value, so ads that compare equal must also have equal ad.value hashes.
    */
   override fun hashCode(): Int = ad.value.hashCode()

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is BannerAdCollapsed) {
         return false
      }

      val other2 = other
      // Only ad decides equality; state held by the base class is never compared.
      if (ad != other2.ad) {
         return false
      }
      return true
   }
}
