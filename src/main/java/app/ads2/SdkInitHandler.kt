/*
 * Kind 0 initializes the ads SDK from a JSON AdsProfile string and replies through a callback that
 * may run later. Any other kind creates a banner from a string and replies at once. Before
 * initializing, the handler checks that the plugin has an application context, that the profile is
 * not blank, and that the profile parses; each failure becomes a FusionAdsException with its own
 * code. An SDK singleton that is already initialized is adopted and reported as a success straight
 * away. Otherwise the callback is handed to SdkInitCallback.
 */
package app.ads2

import ads.fusion.strategy.GsonProvider
import ads.fusion.strategy.StrategyManager
import logging.AdLogger
import guru.ads.fusion.FusionAdsSdk
import guru.ads.fusion.core.AdsProfile
import io.flutter.plugin.common.BasicMessageChannel

class SdkInitHandler(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                val argList = message as List<*>
                val adsProfileRequest = argList[0] as String
                // Replies once the initialization outcome is known
                val callback: (Result<Unit>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(error.toErrorList())
                    } else {
                        reply.reply(listOf(null))
                    }
                }
                // The reply is not built from this runCatching's value; only its failure is routed
                // to callback, because success may arrive later.
                runCatching {
                    val applicationContext = plugin.applicationContext
                        ?: run {
                            FusionAdsFlutterPlugin.log("applicationContext is null, plugin not registered yet!")
                            throw FusionAdsException(
                                code = "NO_CONTEXT",
                                message = "applicationContext is null, plugin not registered yet!"
                            )
                        }
                    // isBlank rejects both empty and whitespace-only profiles before they are
                    // parsed.
                    if (adsProfileRequest.isBlank()) {
                        FusionAdsFlutterPlugin.log("AdsProfile is null or empty!")
                        throw FusionAdsException(
                            code = "INVALID_ADS_PROFILE",
                            message = "AdsProfile is null or empty!"
                        )
                    }
                    lateinit var adsProfile: AdsProfile
                    try {
                        adsProfile = GsonProvider.gson.fromJson(adsProfileRequest, AdsProfile::class.java)
                    } catch (e: Exception) {
                        FusionAdsFlutterPlugin.log("Failed to parse AdsProfile: ${e.message}")
                        throw FusionAdsException(
                            code = "INVALID_ADS_PROFILE",
                            message = "Failed to parse AdsProfile: ${e.message}"
                        )
                    }
                    AdLogger.info(
                        "FFAds",
                        "Initializing FusionAdsSdk with AdsProfile: $adsProfile"
                    )
                    // This catch also wraps any exception from initialize or from the
                    // already-initialized branch, reporting all of them as INITIALIZATION_FAILED.
                    try {
                        FusionAdsSdk.getInstance(applicationContext).apply {
                            // On a repeated request, the plugin fields are filled from the
                            // existing instance and success is reported; the new profile is not
                            // used.
                            if (this.initialized.get()) {
                                FusionAdsFlutterPlugin.log("request initialize while sdk already initialized! latter initialization and AdsProfile would be ignored!")
                                plugin.fusionAdsSdk = this
                                plugin.engineManager = StrategyManager(this.engineRegistry)
                                callback(Result.success(Unit))
                            } else {
                                // The handler returns here without replying; SdkInitCallback
                                // receives the plugin, the SDK and callback.
                                this.initialize(
                                    adsProfile,
                                    plugin.channelHandler,
                                    SdkInitCallback(plugin, this, callback),
                                )
                            }
                        }
                    } catch (e: Exception) {
                        FusionAdsFlutterPlugin.log("Failed to initialize FusionAdsSdk: ${e.message}")
                        throw FusionAdsException(
                            code = "INITIALIZATION_FAILED",
                            message = "Failed to initialize FusionAdsSdk: ${e.message}"
                        )
                    }
                }.onFailure { callback(Result.failure(it)) }
            }

            else -> {
                val argList = message as List<*>
                // Here the banner argument is a string rather than a Long id, and createBannerAd's
                // return value is sent back as the single list element.
                val bannerRequest = argList[0] as String
                reply.reply(runCatching {
                    listOf(plugin.createBannerAd(bannerRequest))
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
