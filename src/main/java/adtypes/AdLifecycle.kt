package adtypes

/** Tells an engine that is told of the orientation the new [value]. */
class AdLifecycle(private val value: Int) : (Any) -> Unit {
    override fun invoke(aware: Any) {
        (aware as? guru.ads.fusion.engine.AdLifecycle)?.setSize(value)
    }
}
