package app.ads2

public class BannerAdCollapsed(public val ad: FusionAdData) : FusionAdsPlatformEvent() {
   override fun toString(): String = "FusionAdsPlatformBannerAdCollapsed(ad=$ad)"

   /**
    * Hashes only ad.data, so ads that compare equal must also have equal ad.data hashes.
    */
   override fun hashCode(): Int = ad.data.hashCode()

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is BannerAdCollapsed) {
         return false
      }

      // Only ad decides equality; state held by the base class is never compared.
      if (ad != other.ad) {
         return false
      }
      return true
   }
}
