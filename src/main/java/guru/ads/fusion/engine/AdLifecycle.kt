package guru.ads.fusion.engine

/** An engine told of the screen's orientation. */
interface AdLifecycle {
    fun setSize(size: Int)
}
