package comparison

/** Formats an expected/actual failure: the message, then what was expected and what came. */
object MessageFormatter {
    fun format(message: String?, expected: String, actual: String): String {
        val prefix = if (message.isNullOrEmpty()) "" else "$message "
        return "${prefix}expected:<$expected> but was:<$actual>"
    }
}
