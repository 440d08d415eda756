package ads.levelplay

import android.view.View
import android.view.ViewGroup
import com.ogury.ad.internal.d8_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import ads.max.MaxRewardedAdapter
import host.FlutterHost
import sf.AdViewBannerAd

/**
 * Hide and teardown steps keyed by kind. The target must match the cast for that kind.
 */
class DeferredAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val self = target as LevelPlayMrecAd
                val viewById = self.activity.findViewById<View>(self.viewId)
                // Only a present view that is not yet GONE (8) is touched, so a second hide does
                // nothing. requireNotNull throws if the container exists without a bannerView.
                if (viewById != null &&
                    requireNotNull(self.bannerView).getVisibility() != 8
                ) {
                    val it3 = self.bannerView
                    requireNotNull(it3).resumeAutoRefresh()
                    val it4 = self.bannerView
                    requireNotNull(it4).setVisibility(8)
                }
                true
            }
            1 -> {
                val self = target as MaxRewardedAdapter
                self.rewardedAd?.apply {
                    // Listeners are cleared before destroy so no further callbacks from this ad
                    // reach the adapter.
                    setListener(null)
                    setRevenueListener(null)
                    destroy()
                }
                // Cleared so later rewardedAd?. calls do nothing.
                self.rewardedAd = null
                true
            }
            2 -> {
                val self = target as AdViewBannerAd
                val adView = self.adView
                if (adView != null) {
                    adView.destroy()
                    // Looked up by the ad view's own id after destroy. It is removed only while it
                    // still sits under a ViewGroup.
                    val existingAd = self.activity.findViewById<ViewGroup?>(adView.id)
                    if (existingAd != null && existingAd.getParent() is ViewGroup) {
                        val parent = existingAd.getParent()
                        (parent as ViewGroup).removeView(existingAd)
                    }
                }
                true
            }
            3 -> {
                val self = target as FlutterHost
                // The engine must already exist. The Dart side must open a MethodChannel with this
                // same name.
                MethodChannel((self.engine.value as FlutterEngine).getDartExecutor().getBinaryMessenger(), "guru_sdk/system")
            }
            else -> {
                val self = target as d8_2
                d8_2.i(self)
            }
        }
}
