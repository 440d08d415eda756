package histogram

/** Whether histograms are recorded. */
interface HistogramFilter {
    fun isEnabled(): Boolean

    /** Records every histogram. */
    object Default : HistogramFilter {
        override fun isEnabled() = true
    }
}
