package start

import app.ads2.BannerPosition
import app.ads2.BannerShowRequest
import app.ads2.FusionAdsHostApi
import app.ads2.MRecShowRequest
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The Dart side's Pigeon codec for the fusion ads host API: every integer goes as 64-bit, and the
 * request classes and the banner position under their Pigeon tags; replies are read with the app's
 * own codec.
 */
object PigeonCodec : MessageCodec<Any?> {
    private val writer = object : StandardMessageCodec() {
        public override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
            when (value) {
                is Int -> super.writeValue(stream, value.toLong())
                is BannerPosition -> { stream.write(129); writeValue(stream, value.code) }
                is MRecShowRequest -> { stream.write(130); writeValue(stream, listOf(value.placement, value.horizontalOffset, value.verticalOffset)) }
                is BannerShowRequest -> { stream.write(131); writeValue(stream, listOf(value.placement, value.position, value.offset, value.compatSafeArea)) }
                else -> super.writeValue(stream, value)
            }
        }
    }

    override fun encodeMessage(message: Any?): ByteBuffer? = writer.encodeMessage(message)

    override fun decodeMessage(message: ByteBuffer?): Any? = FusionAdsHostApi.codec.decodeMessage(message)
}
