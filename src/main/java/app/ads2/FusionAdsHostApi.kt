/*
 * Exposes native ad operations to Flutter over Pigeon-named message channels. setUp creates one
 * BasicMessageChannel per host method name, all under a shared prefix plus an optional suffix, and
 * binds each channel to a handler object built around the plugin instance. Every channel uses one
 * codec, which is created lazily. Passing a null plugin clears the handler on every one of those
 * channel names, so the same call both attaches and detaches the native side. The interface above
 * it lists create, initialize, load, show and destroy operations that take or return a Long id,
 * plus token, test-suite and relay calls.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugins.webviewflutter.v0
import app.bridge.ForwardingHandler
import privacy.AcceptPrivacyHandler

/** Host API interface for the Flutter side. */
interface FusionAdsHostApi {
    /**
     * Takes the engine configuration as a JSON string and returns a Long, the same type the
     * initialize and show calls for interstitials take as their id.
     */
    fun createInterstitialAd(engineConfigJsonString: String): Long
    fun initializeInterstitialAd(id: Long)
    /**
     * The placement may be null, and the Boolean result is passed straight back to the caller.
     */
    fun showInterstitialAd(id: Long, placement: String?): Boolean
    /**
     * Follows the same create-then-use pattern as interstitials: a JSON configuration string in, a
     * Long out.
     */
    fun createRewardedAd(engineConfigJson: String): Long
    fun initializeRewardedAd(id: Long)
    /**
     * The rewarded show call has the same shape as showInterstitialAd, with a Long id, a nullable
     * placement and a Boolean result.
     */
    fun showRewardedAd(id: Long, placement: String?): Boolean
    /**
     * Banners add explicit load and destroy steps that interstitial and rewarded ads do not have
     * in this interface.
     */
    fun createBannerAd(engineConfigJson: String): Long
    fun initializeBannerAd(id: Long)
    fun loadBannerAd(id: Long): Boolean
    /**
     * The request may be null, so implementations have to handle a show call that carries no
     * BannerShowRequest.
     */
    fun showBannerAd(id: Long, request: BannerShowRequest?): Boolean
    fun destroyBannerAd(id: Long): Boolean
    /**
     * MRec ads declare create, initialize and load here, and loading takes an MRecShowRequest that
     * may be null.
     */
    fun createMRecAd(engineConfigJson: String): Long
    fun initializeMRecAd(id: Long)
    fun loadMRecAd(id: Long, request: MRecShowRequest?): Boolean
    /**
     * The token is nullable, so a null value is a valid argument to this call.
     */
    fun setUid2Token(token: String?)
    fun launchTestSuite(adPlatformName: String)
    /**
     * Takes only the Long id of an ad and returns nothing.
     */
    fun invokeAdEngineListeners(id: Long)
    /**
     * Carries a Long id, a Long code and the ad type given by name as a String, and returns
     * nothing.
     */
    fun dispatchRelayCall(id: Long, code: Long, adTypeName: String)

    /** Registers the host API message handlers on their Pigeon channels. */
    companion object {
        // Every channel in setUp shares this codec. Because of the lazy delegate,
        // ObjectFactory().invoke() runs once, on first access, which is the first channel setUp
        // builds. Its result is cast without a check to MessageCodec<Any?>, so a value of the
        // wrong type would only fail when the cast or the codec is used.
        val codec: MessageCodec<Any?> by lazy { ObjectFactory().invoke() as MessageCodec<Any?> }

        // @JvmOverloads produces a Java overload that leaves out messageChannelSuffix, so Java
        // callers get the empty-suffix default.
        @JvmOverloads
        fun setUp(binaryMessenger: BinaryMessenger, api: FusionAdsFlutterPlugin?, messageChannelSuffix: String = "") {
            // A suffix gets a leading dot and an empty one adds nothing. For example, "test" turns
            // the initialize channel into
            // "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initialize.test", while ""
            // leaves it as "...FusionAdsHostApi.initialize". The Dart side must use the same
            // suffix or its messages arrive on a channel with no handler.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            // The outer run only groups the registrations. Each inner run scopes its own val
            // channel, so the same name can be declared again for every method without clashing.
            run {
                run {
                    // Registering a handler on a name that already has one on this messenger
                    // replaces the old handler. Calling setUp again therefore rebinds all of these
                    // channels instead of adding duplicates.
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initialize" + separatedMessageChannelSuffix, codec)
                    // The same null check repeats for every channel, so one setUp call either
                    // binds all the channels to api or clears all of them.
                    if (api != null) {
                        channel.setMessageHandler(SdkInitHandler(api, 0))
                    } else {
                        // Passing null to setMessageHandler removes any handler on this channel
                        // name. Messages sent to it after that have no native receiver.
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.createInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // InterstitialStateHandler is built here with 0, and again for
                        // getStateFromInterstitialAd with 1. The class name alone does not
                        // identify the channel; the class and the integer together do.
                        channel.setMessageHandler(InterstitialStateHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initializeInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // This interstitial channel is bound to BannerHandler with 0. The same
                        // class serves hideBannerAd with 1, so editing the class affects both
                        // channels.
                        channel.setMessageHandler(BannerHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.loadInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // This handler is referenced by its fully qualified name and takes 19 as
                        // its integer argument. No other channel in setUp uses this class.
                        channel.setMessageHandler(androidx.window.embedding.LoadInterstitialAdHandler(api, 19))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.showInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // showInterstitialAd uses BannerStateHandler with 1, and
                        // getStateFromBannerAd uses the same class with 0.
                        channel.setMessageHandler(BannerStateHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.getStateFromInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        channel.setMessageHandler(InterstitialStateHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.destroyInterstitialAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // InterstitialDestroyHandler with 1 serves this channel, and the same
                        // class with 0 serves createMRecAd.
                        channel.setMessageHandler(InterstitialDestroyHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.createRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // createRewardedAd is bound to AdDisposeHandler with 1. initializeMRecAd
                        // uses the same class with 0.
                        channel.setMessageHandler(AdDisposeHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initializeRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // MRecHandler with 1 handles rewarded initialization here, and loadMRecAd
                        // uses the same class with 0.
                        channel.setMessageHandler(MRecHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.loadRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AdRequestHandler with 1 serves loadRewardedAd, and the same class with 0
                        // serves showMRecAd.
                        channel.setMessageHandler(AdRequestHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.showRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AdActionHandler with 1 serves showRewardedAd, and the same class with 0
                        // serves destroyBannerAd.
                        channel.setMessageHandler(AdActionHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.getStateFromRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // Both state channels for rewarded and MRec ads use AdStateHandler, here
                        // with 1 and with 0 for getStateFromMRecAd.
                        channel.setMessageHandler(AdStateHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.destroyRewardedAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AdCommandHandler is shared with destroyMRecAd, where it takes 0 instead
                        // of 1.
                        channel.setMessageHandler(AdCommandHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.createBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // The same SdkInitHandler class that serves initialize with 0 is built
                        // here with 1.
                        channel.setMessageHandler(SdkInitHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initializeBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AdActionHandler2 is shared with updateUid2Token, which passes 0 instead
                        // of 1.
                        channel.setMessageHandler(AdActionHandler2(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.loadBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AdQueryHandler with 1 serves loadBannerAd, and the same class with 0
                        // serves openDebugger.
                        channel.setMessageHandler(AdQueryHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.showBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // DeviceInfoHandler with 1 serves showBannerAd, and the same class with 0
                        // serves isTablet.
                        channel.setMessageHandler(DeviceInfoHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.hideBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // hideBannerAd is the second use of BannerHandler. Its first use, with 0,
                        // serves initializeInterstitialAd.
                        channel.setMessageHandler(BannerHandler(api, 1))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.getStateFromBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // getStateFromBannerAd is the 0 case of BannerStateHandler.
                        channel.setMessageHandler(BannerStateHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.destroyBannerAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // destroyBannerAd is the 0 case of AdActionHandler.
                        channel.setMessageHandler(AdActionHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.createMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // createMRecAd is the 0 case of InterstitialDestroyHandler.
                        channel.setMessageHandler(InterstitialDestroyHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.initializeMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        channel.setMessageHandler(AdDisposeHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.loadMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // loadMRecAd is the 0 case of MRecHandler.
                        channel.setMessageHandler(MRecHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.showMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // showMRecAd is the 0 case of AdRequestHandler.
                        channel.setMessageHandler(AdRequestHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.hideMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // Like loadInterstitialAd, this channel uses a fully qualified handler
                        // class with the integer 19.
                        channel.setMessageHandler(androidx.media3.common.HideMRecAdHandler(api, 19))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.getStateFromMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // getStateFromMRecAd is the 0 case of AdStateHandler.
                        channel.setMessageHandler(AdStateHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.destroyMRecAd" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // destroyMRecAd is the 0 case of AdCommandHandler.
                        channel.setMessageHandler(AdCommandHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.updateUid2Token" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // The channel is named updateUid2Token and is bound to AdActionHandler2
                        // with 0.
                        channel.setMessageHandler(AdActionHandler2(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.openDebugger" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // openDebugger is the 0 case of AdQueryHandler.
                        channel.setMessageHandler(AdQueryHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.isTablet" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // isTablet is the 0 case of DeviceInfoHandler.
                        channel.setMessageHandler(DeviceInfoHandler(api, 0))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.afterAcceptPrivacy" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // AcceptPrivacyHandler is the only handler here built from api alone, with
                        // no integer argument.
                        channel.setMessageHandler(AcceptPrivacyHandler(api))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.updateOrientation" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // The handler class is given by its fully qualified name and takes the
                        // integer 7.
                        channel.setMessageHandler(io.flutter.plugins.webviewflutter.UpdateOrientationHandler(api, 7))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.clearEngineCaches" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // ForwardingHandler is built from api and 25, and no other channel in
                        // setUp uses it.
                        channel.setMessageHandler(ForwardingHandler(api, 25))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
                run {
                    val channel =
                        BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsHostApi.testMessage" + separatedMessageChannelSuffix, codec)
                    if (api != null) {
                        // This is the last of the 34 channels that setUp registers. Like the
                        // others, it is built from api and an integer, here 3.
                        channel.setMessageHandler(v0(api, 3))
                    } else {
                        channel.setMessageHandler(null)
                    }
                }
            }
        }
    }
}
