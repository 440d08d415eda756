/*
 * Starts Google Mobile Ads with the MaxAdsSdk context, reporting to MobileAdsInitListener.
 */
package ads.max

import com.google.android.gms.ads.MobileAds

class MobileAdsInitializer(private val sdk: MaxAdsSdk) {
    fun initialize() {
        val context = sdk.context
        MobileAds.initialize(context, MobileAdsInitListener(sdk))
    }
}
