/*
 * Takes an orientation from a channel message, hands it to the fusion-ads plugin's ad-engine
 * listeners, and replies in a list.
 */
package io.flutter.plugins.webviewflutter

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/** Kind 7: updateOrientation, told to every live banner engine. */
class UpdateOrientationHandler(val target: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        val orientation = args[0] as Long
        // Success replies [null]; an exception from the plugin call becomes the error list from
        // toErrorList instead of escaping.
        reply.reply(runCatching { (target as FusionAdsFlutterPlugin).invokeAdEngineListeners(orientation) }
            .fold({ listOf(null) }, { it.toErrorList() }))
    }
}
