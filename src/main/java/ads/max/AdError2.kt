package ads.max

import ads.fusion.strategy.AdError

import com.applovin.mediation.MaxError

/** A MAX load or display error. */
class AdError2(error: MaxError) : AdError(error.code, error.message)
