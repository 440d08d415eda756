/*
 * Holds a default index of zero and a shared, initially empty string list.
 */
package comparison

object Defaults {
    const val DEFAULT_INDEX = 0
    val FIXED_EXPRESSION_TYPES = ArrayList<String>()
}
