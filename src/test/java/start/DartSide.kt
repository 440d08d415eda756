package start

import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Plays the Dart side of an engine: sends method calls to the platform's channels in the standard
 * method codec and keeps what the platform sends back (event-channel events, method calls).
 */
class DartSide(private val engine: FlutterEngine) {
    object NotImplemented { override fun toString() = "not implemented" }
    object NoReply { override fun toString() = "no reply" }

    /** What the platform sent, a line each, oldest first. */
    val received = mutableListOf<String>()
    private val streams = mutableSetOf<String>()
    private val codec = StandardMethodCodec.INSTANCE

    init {
        engine.dartExecutor.setDartReceiver { channel, message, reply ->
            received += describe(channel, message)
            reply?.reply(null)
        }
    }

    private fun describe(channel: String, message: ByteBuffer?): String {
        if (message == null) return "event $channel: end of stream"
        message.rewind()
        if (channel in streams) {
            return try {
                "event $channel: ${codec.decodeEnvelope(message)}"
            } catch (e: FlutterException) {
                "event $channel: error ${e.code} ${e.message} ${e.details}"
            }
        }
        val call = codec.decodeMethodCall(message)
        return "call $channel ${call.method} ${call.arguments}"
    }

    /**
     * Sends a method call, runs the main looper until the reply comes (waiting up to a second for
     * work on other threads), and gives it: a value, a FlutterException, [NotImplemented] or [NoReply].
     */
    fun call(channel: String, method: String, arguments: Any? = null): Any? {
        if (method == "listen") streams += channel
        var answer: Any? = NoReply
        var returned = false
        engine.dartExecutor.handleMessageFromDart(channel, codec.encodeMethodCall(MethodCall(method, arguments))) { reply ->
            answer = if (reply == null) NotImplemented else try {
                reply.rewind()
                codec.decodeEnvelope(reply)
            } catch (e: FlutterException) {
                e
            }
            // A reply that comes after the call gave up waiting is kept with what the platform sent.
            if (returned) received += "reply $channel $method: ${answer.let { if (it is FlutterException) "error ${it.code} ${it.message} ${it.details}" else it }}"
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
}
