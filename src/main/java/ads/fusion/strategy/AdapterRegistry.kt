/*
 * Process-wide mutable HashSet of AdEventListener instances with no synchronization.
 */
package ads.fusion.strategy

object AdapterRegistry {
    val conflictingAdapters = HashSet<AdEventListener>()
}
