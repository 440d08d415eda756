/*
 * Holds the codec and the throwable-to-reply conversion that the handlers share.
 */
package app.ads2

import android.util.Log
import io.flutter.plugin.common.StandardMethodCodec

val CODEC = StandardMethodCodec(AdMessageCodec())

/**
 * FusionAdsException keeps its own code, message and details. Any other throwable becomes its
 * simple class name, its toString, and a string with its cause and stack trace.
 */
fun Throwable.toErrorList(): List<Any?> {
    return when (this) {
        is FusionAdsException -> listOf(code, message, details)
        else -> listOf(
            javaClass.simpleName,
            toString(),
            "Cause: $cause, Stacktrace: ${Log.getStackTraceString(this)}"
        )
    }
}
