/*
 * Sends a value to the reporter under the histogram name when the filter is enabled, and, given a
 * prefix, again under "prefix.name".
 */
package app.metrics

import androidx.annotation.AnyThread
import histogram.HistogramFilter

@AnyThread
class HistogramRecorder(@JvmField val histogramReporterDelegate: HistogramReporter) {

    fun record(
        histogramName: String,
        value: Long,
        prefix: String? = null,
        tag: String? = null,
        filter: HistogramFilter = HistogramFilter.Default
    ) {
        if (filter.isEnabled()) {
            histogramReporterDelegate.report(value, histogramName, tag)
        }
        // With prefix "ui" and name "load", one call reports "load" and then "ui.load".
        if (prefix != null && filter.isEnabled()) {
            histogramReporterDelegate.report(value, "$prefix.$histogramName", tag)
        }
    }
}
