package util.order

import kotlin.math.max
import kotlin.math.min

/**
 * Helper functions for the greatest and lowest of values.
 */
open class ArrayMath : NullSafeComparator(0) {

    companion object {

        /**
         * Returns the greatest of the specified values.
         */
        @Suppress("unused")
        fun maxFloat(f: Float, vararg other: Float): Float {
            // With no extra values, the first argument is returned unchanged.
            var max = f
            for (value in other) {
                // kotlin.math.max returns NaN if either value is NaN, so one NaN makes the result
                // NaN.
                max = max(max, value)
            }
            return max
        }

        /**
         * Returns the greatest of the specified values.
         */
        @Suppress("unused")
        fun maxInt(i: Int, vararg other: Int): Int {
            var max = i
            for (value in other) {
                max = max(max, value)
            }
            return max
        }

        /**
         * Returns the lowest of the specified values.
         */
        fun minFloat(f: Float, vararg other: Float): Float {
            var min = f
            for (value in other) {
                // As in maxFloat, any NaN gives NaN; min also orders -0.0 below 0.0.
                min = min(min, value)
            }
            return min
        }
    }
}
