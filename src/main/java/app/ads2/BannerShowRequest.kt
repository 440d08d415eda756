/*
 * Value holder for a banner show request, with nullable placement, position and safe-area flag
 * plus a required offset, compared field by field.
 */
package app.ads2

class BannerShowRequest(val placement: kotlin.String?, val position: BannerPosition?, val offset: kotlin.Double, val compatSafeArea: kotlin.Boolean?) { 
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is BannerShowRequest) return false

    if (placement != other.placement) return false
    if (position != other.position) return false
    // Uses compareTo rather than ==, so NaN offsets count as equal and 0.0 differs from -0.0,
    // which matches Double.hashCode.
    if (offset.compareTo(other.offset) != 0) return false
    if (compatSafeArea != other.compatSafeArea) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    // Nullable fields hash to 0 when null.
    var result = placement.hashCode()
    result = 31 * result + position.hashCode()
    result = 31 * result + offset.hashCode()
    result = 31 * result + compatSafeArea.hashCode()
    return result
  }

  override fun toString(): kotlin.String {
    return "BannerShowRequest(placement=$placement, position=$position, offset=$offset, compatSafeArea=$compatSafeArea)"
  }
}
