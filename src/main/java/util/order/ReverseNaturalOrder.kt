/*
 * Compares b against a; reversed() returns the NaturalOrder singleton.
 */
package util.order

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
