package ads.levelplay

import ads.fusion.strategy.AdError

import com.unity3d.mediation.LevelPlayAdError

/** A LevelPlay load or display error. */
class AdErrorWrapper(error: LevelPlayAdError) : AdError(error.errorCode, error.errorMessage)
