package ads.max

import ads.fusion.callback.AdCallback

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

import kotlin.jvm.internal.Ref

import logging.AdLogger

/** MAX has initialized: Google Mobile Ads follows, and the network reports once that it is ready. */
class SdkInitCallback(
    private val completed: Ref.BooleanRef,
    private val onCompleted: AdCallback,
    private val sdk: MaxAdsSdk,
) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AdLogger.info("MaxAdsSdk", "MAX initialized")
        MobileAdsInitializer(sdk).initialize()
        if (!completed.element) {
            completed.element = true
            onCompleted.onCompleted()
        }
    }
}
