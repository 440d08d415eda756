/*
 * Tears down an engine picked by kind: kind 0 looks up an MRec engine and any other kind looks up
 * a rewarded engine, each by the Long id in the first argument. A ready engine is destroyed and
 * the reply is listOf(true); otherwise the reply is listOf(false), so Dart can tell whether
 * anything was torn down. Failures in lookup or destroy become the toErrorList reply.
 */
package app.ads2

import io.flutter.plugin.common.BasicMessageChannel

class AdCommandHandler(
    val plugin: FusionAdsFlutterPlugin,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                val argList = message as List<*>
                val mrecRequest = argList[0] as Long
                reply.reply(runCatching {
                    plugin.getMRecEngine(mrecRequest, "loadMRecAd").run {
                        var result = false
                        // An engine that is not ready is left untouched and reported as false.
                        if (this.ready) {
                            this.destroy()
                            result = true
                        }
                        listOf(result)
                    }
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }

            else -> {                       // destroyRewardedAd
                val argList = message as List<*>
                val customDataRequest = argList[0] as Long
                reply.reply(runCatching {
                    plugin.getRewardedEngine(customDataRequest, "destroyRewardedAd").run {
                        var result = false
                        if (this.ready) {
                            this.destroy()
                            result = true
                        }
                        listOf(result)
                    }
                }.fold(onSuccess = { it }, onFailure = { it.toErrorList() }))
            }
        }
    }
}
