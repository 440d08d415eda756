/*
 * Forwards each listener event to Dart as a two-element list of name and params, over a message
 * channel built anew on every call.
 */
package app.ads2

import ads.fusion.strategy.AdEventListener
import io.flutter.plugin.common.BasicMessageChannel

class AnalyticsEventApi: AdEventListener {
  var api: MessengerApi? = null

  override fun onEvent(name: String, params: kotlin.collections.Map<String, Any?>?) {
    val _api = api
    // With no api attached, the event is silently dropped.
    if (_api != null) {
      val channelName = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsAnalyticsEventApi.onEvent"
      val channelSuffix = if (_api.messageChannelSuffix.isNotEmpty()) ".${_api.messageChannelSuffix}" else ""

      val channel = BasicMessageChannel(_api.messenger, "$channelName$channelSuffix", MessengerApi.codec)
      channel.send(listOf(name, params)) {

      }
    }
  }
}
