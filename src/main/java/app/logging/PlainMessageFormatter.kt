/*
 * Formats each log record as just its formatted message and a newline; a null record gives an
 * empty string.
 */
package app.logging

import java.util.logging.Formatter
import java.util.logging.LogRecord

class PlainMessageFormatter : Formatter() {

    override fun format(record: LogRecord?): String {
        return if (record == null) {
            ""
        } else {
            "${formatMessage(record)}\n"
        }
    }
}
