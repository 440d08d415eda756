package strategy

/** The configuration of one engine strategy, as the strategy's JSON gives it. */
interface StrategyConfig
