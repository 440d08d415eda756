package app.bidding

/** Why a bidder is asked to load: the pool's first fill, or a refill after a win or a failure. */
enum class BidRequest(val reqType: String) {
    Initial("initial"),
    Refill("refill"),
}
