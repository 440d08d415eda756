package guru.ads.fusion.engine

import ads.fusion.strategy.Ad
import ads.fusion.strategy.AdError
import ads.fusion.strategy.AdLoadFailure
import ads.fusion.strategy.AdReward

/** What an ad source reported, as an engine message carries it. */
data class AdEvent(
    val ad: Ad? = null,
    val loadFailedInfo: AdLoadFailure? = null,
    val displayError: AdError? = null,
    val result: AdReward? = null,
    val revenueProvider: Int? = null,
)
