package start

import app.ads2.BannerPosition
import app.ads2.BannerShowRequest
import app.ads2.CODEC
import app.ads2.MRecShowRequest
import com.applovin.sdk.AppLovinSdk
import com.unity3d.mediation.LevelPlay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: creates the app and MainActivity, then plays the Dart side from the file named by the
 * system property "start.input" (or standard input). Each line is `channel method [JSON arguments]`
 * for a method channel, or `channel [JSON list]` for a Pigeon host API channel, in Pigeon's codec
 * (an object with "type" BannerShowRequest or MRecShowRequest goes as that Pigeon class); `-> NAME` at the end keeps the reply's first element, which
 * `$NAME` then stands for. `!wait MILLIS` moves the clock on, `!background` / `!foreground` move
 * the activity, `!nofill UNIT` and `!revenue UNIT VALUE` tell the ad service stand-ins how that ad
 * unit fills and pays; `#` starts a comment. Every reply, event and call that comes back is printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /** The Pigeon classes that JSON objects with a "type" stand for. */
    private fun pigeonTypes(value: Any?): Any? = when {
        value is List<*> -> value.map { pigeonTypes(it) }
        value is Map<*, *> && value["type"] == "BannerShowRequest" -> BannerShowRequest(
            value["placement"] as String?, (value["position"] as String?)?.let { BannerPosition.valueOf(it) },
            value["offset"] as Double? ?: 0.0, value["compatSafeArea"] as Boolean?)
        value is Map<*, *> && value["type"] == "MRecShowRequest" -> MRecShowRequest(
            value["placement"] as String, value["horizontalOffset"] as Double, value["verticalOffset"] as Double)
        else -> value
    }

    @Test
    fun run() {
        val input = System.getProperty("start.input")?.let { File(it).readLines() } ?: System.`in`.bufferedReader().readLines()
        val activity = Host.launch()
        val dart = DartSide(Host.engine)
        val names = mutableMapOf<String, String>()
        println("started ${activity.get().localClassName} in ${Host.app.packageName}")
        for (raw in input) {
            var line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            val keep = line.substringAfter(" -> ", "").trim().takeIf { it.isNotEmpty() }
            line = line.substringBefore(" -> ").trim()
            names.entries.sortedByDescending { it.key.length }.forEach { (name, value) -> line = line.replace("\$$name", value) }
            val parts = line.split(Regex("\\s+"), 3)
            when {
                parts[0] == "!wait" -> dart.idle(parts[1].toLong())
                parts[0] == "!background" -> activity.pause().stop()
                parts[0] == "!foreground" -> activity.start().resume()
                parts[0] == "!nofill" -> AppLovinSdk.setNoFill(parts[1], true).also { LevelPlay.setNoFill(parts[1], true) }
                parts[0] == "!revenue" -> AppLovinSdk.setRevenue(parts[1], parts[2].toDouble()).also { LevelPlay.setRevenue(parts[1], parts[2].toDouble()) }
                else -> {
                    println("> $line")
                    val pigeon = parts.getOrNull(1)?.startsWith("[") == true
                    val reply = if (pigeon) {
                        dart.send(parts[0], pigeonTypes(Json.parse(line.substringAfter(' '))), PigeonCodec)
                    } else {
                        val arguments = parts.getOrNull(2)?.let { Json.parse(it) }
                        dart.call(parts[0], parts.getOrNull(1) ?: "", arguments, if (parts[0].contains("pigeon")) CODEC else io.flutter.plugin.common.StandardMethodCodec.INSTANCE)
                    }
                    println("< ${DartSide.show(reply)}")
                    if (keep != null) names[keep] = "${(reply as? List<*>)?.firstOrNull() ?: reply}"
                }
            }
            dart.idle()
            dart.received.forEach { println("< $it") }
            dart.received.clear()
        }
    }
}
