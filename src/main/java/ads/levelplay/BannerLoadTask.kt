package ads.levelplay

/** The screen turned: a shown banner is laid out again for the new orientation. */
class BannerLoadTask(private val adapter: BannerAdAdapter, private val orientation: Int, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        adapter.logDebug("updateOrientation $orientation")
        adapter.bannerView?.requestLayout()
        return true
    }
}
