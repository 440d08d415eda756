package guru.ads.fusion.engine

import ads.fusion.strategy.AdError

/** The ad request could not be started. */
class ErrorParams(message: String? = null) : AdError(-1, message ?: "load request not started")

/** No ad came within the load timeout. */
class RetryOptions : AdError(-2, "load timeout")

/** There was no activity to show the ad in. */
class EmptyAdEvent : AdError(-3, "no activity")

/** The ad could not be shown. */
class ErrorMessage(message: String? = null) : AdError(-4, message ?: "show failed")

/** The ad was not seen within the show timeout. */
class DisplayParams : AdError(-5, "show timeout")
