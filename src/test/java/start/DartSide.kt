package start

import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Plays the Dart side of an engine: sends method calls (or plain messages, as Pigeon does) to the
 * platform's channels and keeps what the platform sends back: events on the channels it listens
 * to, method calls and messages on the others.
 */
class DartSide(private val engine: FlutterEngine) {
    object NotImplemented { override fun toString() = "not implemented" }
    object NoReply { override fun toString() = "no reply" }

    /** What the platform sent, a line each, oldest first. */
    val received = mutableListOf<String>()
    private val streams = mutableMapOf<String, MethodCodec>()

    init {
        engine.dartExecutor.setDartReceiver { channel, message, reply ->
            received += describe(channel, message)
            reply?.reply(null)
        }
    }

    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "event $channel: end of stream"
        message.rewind()
        streams[channel]?.let { codec ->
            return try {
                "event $channel: ${codec.decodeEnvelope(message)}"
            } catch (e: FlutterException) {
                "event $channel: error ${e.code} ${e.message} ${e.details}"
            }
        }
        return try {
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message)
            "call $channel ${call.method} ${call.arguments}"
        } catch (e: RuntimeException) {
            message.rewind()
            "message $channel ${StandardMessageCodec.INSTANCE.decodeMessage(message)}"
        }
    }

    /**
     * Sends a method call in [codec], runs the main looper until the reply comes (waiting up to a
     * second for work on other threads), and gives it: a value, a FlutterException,
     * [NotImplemented] or [NoReply]. A "listen" call makes the channel an event stream in [codec].
     */
    fun call(channel: String, method: String, arguments: Any? = null, codec: MethodCodec = StandardMethodCodec.INSTANCE): Any? {
        if (method == "listen") streams[channel] = codec
        return exchange(channel, "$channel $method", codec.encodeMethodCall(MethodCall(method, arguments))) { reply ->
            if (reply == null) NotImplemented else try {
                codec.decodeEnvelope(reply)
            } catch (e: FlutterException) {
                e
            }
        }
    }

    /** Sends a plain message in [codec], as a Pigeon host API call is, and gives its reply as [call] does. */
    fun send(channel: String, message: Any?, codec: MessageCodec<Any?>): Any? =
        exchange(channel, channel, codec.encodeMessage(message)) { reply -> if (reply == null) NoReply else codec.decodeMessage(reply) }

    private fun exchange(channel: String, label: String, message: ByteBuffer?, decode: (ByteBuffer?) -> Any?): Any? {
        var answer: Any? = NoReply
        var returned = false
        engine.dartExecutor.handleMessageFromDart(channel, message) { reply ->
            reply?.rewind()
            answer = decode(reply)
            // A reply that comes after the call gave up waiting is kept with what the platform sent.
            if (returned) received += "reply $label: ${show(answer)}"
        }
        val deadline = System.currentTimeMillis() + 1_000
        do {
            idle()
            if (answer !== NoReply) break
            Thread.sleep(5)
        } while (System.currentTimeMillis() < deadline)
        returned = true
        return answer
    }

    /** Runs what is due on the main looper, after moving the clock on by [millis]. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    companion object {
        fun show(value: Any?): String = if (value is FlutterException) "error ${value.code} ${value.message} ${value.details}" else "$value"
    }
}
