package ads.levelplay

import androidx.media3.exoplayer.analytics.c0_2
import com.applovin.mediation.ads.MaxRewardedAd
import com.chartboost.sdk.impl.i7_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ogury.ad.internal.d8_2
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import io.flutter.embedding.engine.FlutterEngine
import ads.fusion.strategy.AdSessionState
import ads.max.MaxRewardedAdapter
import host.FlutterHost
import logging.LogDirectoryProvider
import sf.AdViewBannerAd
import java.io.File

/**
 * Runs one deferred step per kind. The target must be the type that kind casts to, or invoke
 * throws ClassCastException. Kinds 0 to 2 return true, and the others return what they build.
 */
class DeferredTask(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val self = target as LevelPlayMrecAd
                val sdkKey = self.adUnitId
                val adView = LevelPlayBannerAdView(self.activity, sdkKey)
                adView.setAdSize(LevelPlayAdSize.MEDIUM_RECTANGLE)
                adView.setBannerListener(self)
                // Drops any earlier registration of this ad before registering it under the
                // current ad unit id.
                val router = self.impressionRegistrar
                router.unregisterListener(self)
                router.registerListener(sdkKey, self)
                // Refresh stays paused until showAd resumes it after attaching the view.
                adView.pauseAutoRefresh()
                // Replaces any earlier view without destroying it here.
                self.bannerView = adView
                true
            }
            1 -> {
                val self = target as MaxRewardedAdapter
                self.log("request Load")
                self.destroyAd()
                val activity = self.context
                val sdkKey = self.adUnitId
                val ad =
                    MaxRewardedAd.getInstance(sdkKey, activity)?.apply {
                        setListener(self)
                        setRevenueListener(self)
                        val uid2Token = AdSessionState.uid2Token
                        // Only a non-null token is sent, and an empty one still goes through.
                        if (uid2Token != null) {
                            setExtraParameter("uid2_token", uid2Token)
                        }
                        // Always sent, as the string "true" or "false".
                        setExtraParameter(
                            "disable_auto_retries",
                            if (self.adConfig.disableAutoRetries) "true" else "false",
                        )
                    }
                self.rewardedAd = ad
                val placementId = self.adConfig.placementId
                if (!(placementId == null || placementId.isBlank())) {
                }
                self.rewardedAd?.loadAd()
                true
            }
            2 -> {
                val self = target as AdViewBannerAd
                self.logInfo("Loading MREC ad for ${self.adConfig.adUnitId}")
                val adView = AdView(self.activity)
                adView.setAdUnitId(self.adConfig.adUnitId)
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.setAdListener(AdViewBannerAd.LoadListener(self, adView))
                adView.setOnPaidEventListener(c0_2(9, self, adView))
                self.adView = adView
                val request = AdRequest.Builder().build()
                self.adView?.loadAd(request)
                true
            }
            3 -> {
                val self = target as LogDirectoryProvider
                val guruDir = File(self.context.getFilesDir(), "guru/logs")
                // The mkdirs result is ignored, so the File is returned whether or not the
                // directory exists.
                guruDir.mkdirs()
                guruDir
            }
            4 -> {
                val self = target as FlutterHost
                // Built with no Dart VM arguments and with automatic plugin registration off.
                FlutterEngine(self.getApplicationContext(), null, false)
            }
            5 -> {
                val self = target as i7_2
                self.b()
            }
            else -> {
                val self = target as d8_2
                d8_2.j(self)
            }
        }
}
