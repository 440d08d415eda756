/*
 * Builds objects chosen by kind and, for the two ad kinds, starts them loading: a LevelPlay MRec
 * banner view for LevelPlayMrecAd, a MAX rewarded ad for MaxRewardedAdapter, or a new
 * FlutterEngine for the host app. Each ad is stored on its target before loading starts, and
 * BannerAttachAction and DeferredAction later read the stored banner.
 */
package ads.levelplay

import com.applovin.mediation.ads.MaxRewardedAd
import io.flutter.embedding.engine.FlutterEngine
import ads.fusion.strategy.AdSessionState
import ads.max.MaxRewardedAdapter
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import app.guru.system.GuruApp as FlutterHost

class DeferredTask(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val self = target as LevelPlayMrecAd
                val sdkKey = self.adUnitId
                val adView = LevelPlayBannerAdView(self.activity, sdkKey)
                adView.setAdSize(LevelPlayAdSize.MEDIUM_RECTANGLE)
                adView.setBannerListener(self)
                val router = self.impressionRegistrar
                // Unregistering first keeps a single impression registration when load runs again.
                router.unregisterListener(self)
                router.registerListener(sdkKey, self)
                // Refresh stays paused until BannerAttachAction resumes it.
                adView.pauseAutoRefresh()
                self.bannerView = adView
                adView.loadAd()
                true
            }
            1 -> {
                val self = target as MaxRewardedAdapter
                self.logDebug("request Load")
                self.destroy()
                val activity = self.applicationContext
                val sdkKey = self.adUnitId
                val ad =
                    MaxRewardedAd.getInstance(sdkKey, activity)?.apply {
                        setListener(self)
                        setRevenueListener(self)
                        val uid2Token = AdSessionState.uid2Token
                        // Unlike the MRec path, any non-null token is sent, including an empty
                        // one.
                        if (uid2Token != null) {
                            setExtraParameter("uid2_token", uid2Token)
                        }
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
            4 -> {
                val self = target as FlutterHost
                // The engine gets no Dart VM arguments and no automatic plugin registration, and
                // the engine itself is the result.
                FlutterEngine(self.getApplicationContext(), null, false)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
