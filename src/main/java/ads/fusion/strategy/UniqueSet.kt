/*
 * Wraps an insertion-ordered LinkedHashSet that callers mutate directly through references.
 */
package ads.fusion.strategy

class UniqueSet<T> {
    val references = LinkedHashSet<T>()
}
