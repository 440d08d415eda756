package util.order

open class NullSafeComparator {

    constructor()

    constructor(i: Int)

    companion object {

        /**
         * Compares its two arguments used natural comparator for a comparable type
         */
        fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int {

            // Identical references, both null included, are equal; otherwise a null sorts before
            // any non-null value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1

            // case when both are nor null
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

    }
}
