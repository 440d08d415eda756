/*
 * Answers state queries for a placement: kind 0 reads the MREC engine and any other kind reads the
 * rewarded engine. The current state becomes a status whose name goes back as a one-element list.
 * Any exception is replied as the list from toErrorList instead.
 */
package app.ads2

import ads.BaseAdController as BaseRewardedStrategy
import app.strategy.BaseMrecStrategy
import io.flutter.plugin.common.BasicMessageChannel

internal class AdStateHandler(private val api: FusionAdsFlutterPlugin, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (this.kind) {
      0 -> {
        val args = message as List<Any?>
        val placementIdArg = args[0] as Long
        var wrapped: List<Any?>
        try {
          val stateMachine = api.getMRecEngine(placementIdArg, "loadMRecAd")
          // The safe cast gives null when the current state is not a BaseMrecStrategy.State, which
          // sends control to the fallback below.
          val mrecState = stateMachine.getCurrentState() as? BaseMrecStrategy.State
          // Falls back to the current state's name, or "idle" when there is none.
          val status = mrecState?.stateId
            ?: BaseMrecStrategy.State.Identifier(stateMachine.getCurrentState()?.getName() ?: "idle")
          // Only the name string crosses the channel, so the codec needs no tag for state types.
          wrapped = listOf(status.name)
        } catch (exception: Throwable) {
          wrapped = exception.toErrorList()
        }
        reply.reply(wrapped)
      }
      else -> {
        val args = message as List<Any?>
        val placementIdArg = args[0] as Long
        var wrapped: List<Any?>
        try {
          val stateMachine = api.getRewardedEngine(placementIdArg, "getStateFromRewardedAd")
          // A state that is not a RewardedState casts to null and takes the fallback path.
          val rewardedState = stateMachine.getCurrentState() as? BaseRewardedStrategy.RewardedState
          // Falls back to the current state's name, or "idle" when there is none.
          val status = rewardedState?.status
            ?: BaseRewardedStrategy.RewardedState.Status(stateMachine.getCurrentState()?.getName() ?: "idle")
          wrapped = listOf(status.name)
        } catch (exception: Throwable) {
          wrapped = exception.toErrorList()
        }
        reply.reply(wrapped)
      }
    }
  }
}
