package guru.applovin.flutter

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import logging.AdLogger

/** Told when Google Mobile Ads has initialized, after MAX; logs each adapter's state. */
class ImpressionRegistrar : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        AdLogger.info("Ads", "MobileAds initialized ${status.adapterStatusMap.mapValues { it.value.description }}")
    }
}
