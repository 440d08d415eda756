package app.bridge

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/** Kind 25: clearEngineCaches. The plug-in's engines are destroyed and forgotten, and so are the SDK's. */
class ForwardingHandler(val target: Any?, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val plugin = target as FusionAdsFlutterPlugin
        val wrapped: List<Any?> = try {
            plugin.engineManager?.clearEngines(true)
            plugin.fusionAdsSdk?.clearEngineCaches()
            listOf(null)
        } catch (e1: Throwable) {
            e1.toErrorList()
        }
        reply.reply(wrapped)
    }
}
