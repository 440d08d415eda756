/*
 * Defines where histogram values go; the nested object discards every report.
 */
package app.metrics

interface HistogramReporter {

    fun report(value: Long, histogramName: String, tag: String?)

    object NoopHistogramReporter : HistogramReporter {

        override fun report(value: Long, histogramName: String, tag: String?) {
            /* No-op */
        }
    }
}
