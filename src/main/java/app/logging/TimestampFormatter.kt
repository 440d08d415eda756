/*
 * Formats each record as one line of local time to the second, then the level name, then the
 * formatted message; a null record gives an empty string.
 */
package app.logging

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

class TimestampFormatter : Formatter() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun format(record: LogRecord?): String {
        return if (record == null) {
            ""
        } else {
            // record.millis is epoch milliseconds; the pattern drops the millisecond part and uses
            // the default time zone.
            val date = dateFormat.format(record.millis)
            val message = formatMessage(record)

            "$date ${record.level.name} $message\n"
        }
    }
}
