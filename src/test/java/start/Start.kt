package start

import io.flutter.plugin.common.FlutterException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: creates the app and MainActivity, then plays the Dart side from the file named by the
 * system property "start.input" (or standard input). Each line is `channel method [JSON arguments]`,
 * or `!wait MILLIS` to move the clock on, or `!background` / `!foreground` to move the activity;
 * `#` starts a comment. Every reply, event and call that comes back is printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val input = System.getProperty("start.input")?.let { File(it).readLines() } ?: System.`in`.bufferedReader().readLines()
        val activity = Host.launch()
        val dart = DartSide(Host.engine)
        println("started ${activity.get().localClassName} in ${Host.app.packageName}")
        for (raw in input) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            val parts = line.split(Regex("\\s+"), 3)
            when (parts[0]) {
                "!wait" -> dart.idle(parts[1].toLong())
                "!background" -> activity.pause().stop()
                "!foreground" -> activity.start().resume()
                else -> {
                    val arguments = parts.getOrNull(2)?.let { Json.parse(it) }
                    println("> $line")
                    when (val reply = dart.call(parts[0], parts.getOrNull(1) ?: "", arguments)) {
                        is FlutterException -> println("< error ${reply.code} ${reply.message} ${reply.details}")
                        else -> println("< $reply")
                    }
                }
            }
            dart.idle()
            dart.received.forEach { println("< $it") }
            dart.received.clear()
        }
    }
}
