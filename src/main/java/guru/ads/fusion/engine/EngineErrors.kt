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

/** None of a bandit engine's aggregators has an ad to load. */
class NoSourceParams : AdError(-6, "no available source")

/** A bandit engine could not take a load request. */
class LoadErrorMessage(message: String) : AdError(-7, message)
