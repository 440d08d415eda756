/*
 * Runs one of several deferred operations against an untyped target, chosen by kind: hiding an
 * MRec, releasing a MaxRewardedAdapter's rewarded ad, or opening the "guru_sdk/system" method
 * channel on a Flutter engine. The target must match the type the kind expects, or the cast throws
 * ClassCastException; unknown kinds throw IllegalArgumentException.
 */
package ads.levelplay

import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import ads.max.MaxRewardedAdapter
import app.guru.system.GuruApp as FlutterHost

class DeferredAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val self = target as LevelPlayMrecAd
                val viewById = self.activity.findViewById<View>(self.viewId)
                // Only a present view that is not yet GONE is touched, so a second hide does
                // nothing. requireNotNull throws if the container exists without a bannerView.
                if (viewById != null &&
                    requireNotNull(self.bannerView).getVisibility() != View.GONE
                ) {
                    requireNotNull(self.bannerView).pauseAutoRefresh()
                    requireNotNull(self.bannerView).setVisibility(View.GONE)
                }
                true
            }
            1 -> {
                val self = target as MaxRewardedAdapter
                self.rewardedAd?.apply {
                    // Listeners are cleared before destroy, so no late callback reaches the
                    // adapter; the field is nulled even when no ad existed.
                    setListener(null)
                    setRevenueListener(null)
                    destroy()
                }
                self.rewardedAd = null
                true
            }
            3 -> {
                val self = target as FlutterHost
                // Returns a new channel on each call rather than true.
                MethodChannel((self.flutterEngine.value as FlutterEngine).getDartExecutor().getBinaryMessenger(), "guru_sdk/system")
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
