package app.ads2

/**
 * Request to show an MREC ad for a placement at the given offsets.
 */
data class MRecShowRequest(
  val placement: String,
  val horizontalOffset: Double,
  val verticalOffset: Double
)
