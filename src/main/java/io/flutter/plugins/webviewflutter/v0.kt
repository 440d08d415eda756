package io.flutter.plugins.webviewflutter

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.y_2

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Kind 6: GuruActivity's insets listener, MainActivity's re-hide of the system bars (y_2 kind 2).
 * Kind 3: the fusion-ads testMessage, which relays an event code to an engine.
 */
class v0(val target: Any?, val kind: Int) : OnApplyWindowInsetsListener, BasicMessageChannel.MessageHandler<Any?> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        y_2(target, 2).onApplyWindowInsets(v, insets)

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        reply.reply(runCatching {
            (target as FusionAdsFlutterPlugin).dispatchRelayCall(args[0] as Long, args[1] as Long, args[2] as String)
        }.fold({ listOf(null) }, { it.toErrorList() }))
    }
}
