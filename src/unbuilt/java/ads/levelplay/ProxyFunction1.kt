/*
 * Packs several small callbacks into one function object. The branch is chosen by the kind set at
 * construction, and target and the argument are cast to whatever that branch expects.
 */
package ads.levelplay

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import app.ads2.FusionAdsFlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import bridge.ResponsePayload
import app.strategy.BaseMrecStrategy
import pigeon.ResultHolder

class ProxyFunction1(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(other: Any?): Any? {
        return when (kind) {
            0 -> {
                // True when the pair's second element equals the target listener, which is the
                // same test unregisterListener applies.
                return (other as Pair<*, *>).second == target as ImpressionDataListener
            }

            1 -> {
                FirebaseAnalyticsHostApi.c(target as BasicMessageChannel.Reply<Any?>, other as ResultHolder)
            }
            2 -> {
                target as MethodChannel.Result
                // The payload's value is sent back in its string form.
                val logData = (other as ResponsePayload).value.toString()
                target.success(logData)
            }
            else -> {
                target as FusionAdsFlutterPlugin
                val index = other as Int
                // Any kind other than 0, 1 or 2 lands here. A null engine manager or engine
                // collection yields null.
                target.engineManager?.mrecEngines?.get(index) as BaseMrecStrategy?
            }
        }
    }
}
