/*
 * Extends Flutter's StandardMessageCodec so the plugin's own types can cross the platform channel.
 * Each custom value is written as a one-byte tag from 129 to 145, then its fields packed into a
 * list, or an integer code for BannerPosition. readValueOfType reverses this by matching the same
 * tag and unpacking the list by position. Nested values such as the FusionAdData inside an event
 * get their own tags through recursive writeValue calls, so the reader finds them already decoded.
 * Tag numbers and field order must match on both sides; any other tag or value goes to the
 * superclass.
 */
package app.ads2

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class AdMessageCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // The stored number is narrowed to Int and compared with each entry's code; find yields null
    // when no entry matches.
    if (type == 129.toByte()) {
      val enumIndex = readValue(buffer) as Long? ?: return null
      return BannerPosition.values().find { it.code == enumIndex.toInt() }
    }
    if (type == 130.toByte()) {
      // The safe cast makes a non-list payload decode as null. Fields are then read by position,
      // so a short list or a wrong element type throws instead.
      val fields = readValue(buffer) as? List<*> ?: return null
      return MRecShowRequest(
        placement = fields[0] as String,
        horizontalOffset = fields[1] as Double,
        verticalOffset = fields[2] as Double
      )
    }
    if (type == 131.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      // fields[1] was written with tag 129, so it arrives here as a BannerPosition or null, not as
      // a raw code.
      return BannerShowRequest(
        placement = fields[0] as String?,
        position = fields[1] as BannerPosition?,
        offset = fields[2] as Double,
        compatSafeArea = fields[3] as Boolean?
      )
    }
    if (type == 132.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      // The map sits alone in a one-element list because writeValue wraps it that way for tag 132.
      return FusionAdData(fields[0] as Map<String, Any?>)
    }
    if (type == 133.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return FusionErrorData(fields[0] as Map<String, Any?>)
    }
    if (type == 134.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return LoadFailedInfoData(fields[0] as Map<String, Any?>)
    }
    if (type == 135.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return FusionRewardData(fields[0] as Map<String, Any?>)
    }
    if (type == 136.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      // The ad was written with tag 132 inside this list, so the recursive read has already built
      // the FusionAdData.
      return AdLoadedEvent(fields[0] as FusionAdData)
    }
    if (type == 137.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdClickedEvent(fields[0] as FusionAdData)
    }
    if (type == 138.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      // The error element may be null, which the nullable cast accepts.
      return AdDisplayFailedEvent(fields[0] as FusionAdData, fields[1] as FusionErrorData?)
    }
    if (type == 139.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdDisplayedEvent(fields[0] as FusionAdData)
    }
    if (type == 140.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdHiddenEvent(fields[0] as FusionAdData)
    }
    if (type == 141.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdLoadFailedEvent(fields[0] as LoadFailedInfoData)
    }
    if (type == 142.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdImpressionEvent(fields[0] as FusionAdData)
    }
    if (type == 143.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return FusionAdsPlatformBannerAdExpanded(fields[0] as FusionAdData)
    }
    if (type == 144.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      return AdRevenuePaidEvent(fields[0] as FusionAdData)
    }
    if (type == 145.toByte()) {
      val fields = readValue(buffer) as? List<*> ?: return null
      // The reward element may be null; the ad is never optional here.
      return FusionAdsPlatformUserRewarded(fields[0] as FusionAdData, fields[1] as FusionRewardData?)
    }
    // Tags 129 to 145 are handled above; every other tag uses the standard decoding.
    return super.readValueOfType(type, buffer)
  }
  /**
   * Each branch writes its tag and returns early so the superclass never writes the same value a
   * second time.
   */
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    if (value is BannerPosition) {
      stream.write(129)
      // The code goes through the standard integer encoding, which tag 129 reads back.
      writeValue(stream, value.code)
      return
    }
    if (value is MRecShowRequest) {
      stream.write(130)
      // The list order placement, horizontalOffset, verticalOffset must match indices 0 to 2 read
      // under tag 130.
      writeValue(stream, listOf(value.placement, value.horizontalOffset, value.verticalOffset))
      return
    }
    if (value is BannerShowRequest) {
      stream.write(131)
      // position is written recursively, so it gets tag 129 inside this list.
      writeValue(stream, listOf(value.placement, value.position, value.offset, value.compatSafeArea))
      return
    }
    if (value is FusionAdData) {
      stream.write(132)
      // The map is wrapped in a one-element list to fit the reader's fields[0] layout.
      writeValue(stream, listOf(value.data))
      return
    }
    if (value is FusionErrorData) {
      stream.write(133)
      writeValue(stream, listOf(value.data))
      return
    }
    if (value is LoadFailedInfoData) {
      stream.write(134)
      writeValue(stream, listOf(value.data))
      return
    }
    if (value is FusionRewardData) {
      stream.write(135)
      writeValue(stream, listOf(value.data))
      return
    }
    if (value is AdLoadedEvent) {
      stream.write(136)
      // ad is a FusionAdData, so the recursive call writes it with tag 132.
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is AdClickedEvent) {
      stream.write(137)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is AdDisplayFailedEvent) {
      stream.write(138)
      writeValue(stream, listOf(value.ad, value.fusionError))
      return
    }
    if (value is AdDisplayedEvent) {
      stream.write(139)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is AdHiddenEvent) {
      stream.write(140)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is AdLoadFailedEvent) {
      stream.write(141)
      writeValue(stream, listOf(value.loadFailedInfo))
      return
    }
    if (value is AdImpressionEvent) {
      stream.write(142)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is FusionAdsPlatformBannerAdExpanded) {
      stream.write(143)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is AdRevenuePaidEvent) {
      stream.write(144)
      writeValue(stream, listOf(value.ad))
      return
    }
    if (value is FusionAdsPlatformUserRewarded) {
      stream.write(145)
      writeValue(stream, listOf(value.ad, value.reward))
      return
    }
    // Values that are none of the types above use the standard encoding.
    super.writeValue(stream, value)
  }
}
