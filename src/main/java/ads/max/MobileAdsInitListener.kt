package ads.max

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import logging.AdLogger

/** Google Mobile Ads has initialized beside MAX; logs each adapter's state. */
class MobileAdsInitListener(private val sdk: MaxAdsSdk) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AdLogger.info("MaxAdsSdk", "MobileAds initialized for ${sdk.context.packageName}: ${status.adapterStatusMap.keys}")
    }
}
