package ads.levelplay

import com.applovin.mediation.ads.MaxRewardedAd
import io.flutter.embedding.engine.FlutterEngine
import ads.fusion.strategy.AdSessionState
import ads.max.MaxRewardedAdapter
import app.guru.system.GuruApp as FlutterHost

/**
 * Runs one deferred step per kind. The target must be the type that kind casts to, or invoke
 * throws ClassCastException. Kinds 0 to 2 return true, and the others return what they build.
 */
class DeferredTask(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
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
                        val uid2Token = AdSessionState.sessionId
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
            4 -> {
                val self = target as FlutterHost
                // Built with no Dart VM arguments and with automatic plugin registration off.
                FlutterEngine(self.getApplicationContext(), null, false)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}
