package privacy

import app.ads2.FusionAdsFlutterPlugin
import app.ads2.toErrorList

import io.flutter.plugin.common.BasicMessageChannel

/** afterAcceptPrivacy: the user accepted the privacy terms, so ads may use consent. */
class AcceptPrivacyHandler(val api: FusionAdsFlutterPlugin) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        reply.reply(runCatching { api.acceptPrivacy() }.fold({ listOf(null) }, { it.toErrorList() }))
    }
}
