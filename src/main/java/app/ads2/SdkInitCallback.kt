package app.ads2

import ads.fusion.strategy.StrategyManager

import guru.ads.fusion.FusionAdsSdk

import logging.AdLogger

/** Runs once the SDK has initialized: the plug-in takes the SDK and an engine cache over it, then the call is answered. */
class SdkInitCallback(
    val plugin: FusionAdsFlutterPlugin,
    val sdk: FusionAdsSdk,
    val callback: (Result<Unit>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        AdLogger.info("FFAds", "FusionAdsSdk initialized!")
        plugin.fusionAdsSdk = sdk
        plugin.engineManager = StrategyManager(sdk.engineRegistry)
        callback(Result.success(Unit))
    }
}
