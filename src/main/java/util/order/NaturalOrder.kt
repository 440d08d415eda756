/*
 * Natural-order comparator; reversed() returns the ReverseNaturalOrder singleton instead of a
 * wrapping comparator.
 */
package util.order

/**
 * Comparator based on natural ordering.
 */
object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrder
    }
}
