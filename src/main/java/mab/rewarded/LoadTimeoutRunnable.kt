package mab.rewarded

import ads.fusion.strategy.AdLoadFailure

import guru.ads.fusion.engine.RetryOptions

/** A load took too long: it is given up and reported as failed. */
class LoadTimeoutRunnable(private val bidder: RewardedBidder) : Runnable {
    override fun run() {
        val ad = bidder.bidAd
        ad.destroy()
        bidder.onAdLoadFailed(AdLoadFailure(ad.adId, ad.platform, bidder.engine.adType, ad.adUnitId, RetryOptions()))
    }
}
