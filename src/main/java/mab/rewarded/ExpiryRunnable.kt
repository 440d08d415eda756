package mab.rewarded

/** A loaded ad has waited too long: the engine is told its cache expired. */
class ExpiryRunnable(private val bidder: RewardedBidder) : Runnable {
    override fun run() {
        bidder.engine.sendMessage(110)
    }
}
