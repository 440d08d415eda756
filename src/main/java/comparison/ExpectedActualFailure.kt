/*
 * An assertion failure that keeps the expected and actual strings and builds its message around
 * where they differ. The message getter measures the common prefix and a suffix length.
 * DiffFormatter.compact then brackets the differing middle and adds up to 20 characters of context
 * on each side, with "..." where more was cut.
 */
package comparison

class ExpectedActualFailure(
    message: String?,
    val expected: String,
    val actual: String
) : AssertionError(message ?: "") {
    class DiffFormatter(val original: String?, actual: String?) {
        var prefixLength: Int = 0
        var suffixLength: Int = 0

        /**
         * Example: for expected "abc" and actual "abd", prefixLength is 2 and suffixLength is 1.
         * The bracketed part is substring(2, 3) = "c", the prefix context is "ab", and the suffix
         * context is empty, which gives "ab[c]".
         */
        fun compact(source: String): String {
            var result = "[" + source.substring(prefixLength, source.length - suffixLength + 1) + "]"
            if (prefixLength > 0) {
                result = ((if(prefixLength > 20) "..." else "") + original!!.substring(maxOf(0, prefixLength - 20), prefixLength)) + result
            }
            if (suffixLength > 0) {
                result += (original!!.substring(original.length - suffixLength + 1, minOf(original.length - suffixLength + 21, original.length)) + if (original.length - suffixLength + 1 < original.length - 20) "..." else "")
            }
            return result
        }
    }

    override val message: String
        get() {
            val formatter = DiffFormatter(expected, actual)
            val message = super.message
            if (expected != actual) {
                formatter.prefixLength = 0
                val compLength = minOf(expected.length, actual.length)
                // This counts the characters the two strings share from the start, up to the
                // shorter string's length.
                while (formatter.prefixLength < compLength && expected[formatter.prefixLength] == actual[formatter.prefixLength]) {
                    formatter.prefixLength++
                }
                var expectedIndex = expected.length - 1
                var actualIndex = actual.length - 1
                // The scan from the end stops at prefixLength, so the common suffix never overlaps
                // the common prefix.
                while (actualIndex >= formatter.prefixLength && expectedIndex >= formatter.prefixLength && expected[expectedIndex] == actual[actualIndex]) {
                    expectedIndex--
                    actualIndex--
                }
                // This is one more than the number of matching tail characters, and compact adds 1
                // back when it slices.
                formatter.suffixLength = expected.length - expectedIndex
                return MessageFormatter.format(
                    message,
                    formatter.compact(expected),
                    formatter.compact(actual)
                )
            } else {
                // Equal strings are passed on whole, without brackets.
                return MessageFormatter.format(message, expected, actual)
            }
        }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
