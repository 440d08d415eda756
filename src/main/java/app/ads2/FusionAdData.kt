/*
 * Wraps an ad's attribute map; equality and hash delegate to the map, so two instances with equal
 * entries are interchangeable as keys.
 */
package app.ads2

/** Data that represents advertisement. */
class FusionAdData(val data: kotlin.collections.Map<String, Any?>) {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is FusionAdData) return false

    if (data != other.data) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    return data.hashCode()
  }

  override fun toString(): kotlin.String {
    return "FusionAdData(data=$data)"
  }
}
