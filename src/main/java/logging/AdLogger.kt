/*
 * Writes each message to Android's log at its priority and, while logger is set, also to that
 * logger at the matching java.util.logging level, prefixed with the tag.
 */
package logging

import android.util.Log

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

/** The ads' log: Android's log, and the file logger the ad plug-in installs once per process. */
object AdLogger {
    val initialized = AtomicBoolean(false)

    /**
     * Volatile, so a logger set on one thread is seen by threads that log later; while it is null,
     * only Android's log gets messages.
     */
    @Volatile
    var logger: Logger? = null

    fun debug(tag: String, message: String) = log(Log.DEBUG, Level.FINE, tag, message)

    fun i(tag: String, message: String) = info(tag, message)

    fun info(tag: String, message: String) = log(Log.INFO, Level.INFO, tag, message)

    fun warn(tag: String, message: String) = log(Log.WARN, Level.WARNING, tag, message)

    fun error(tag: String, message: String) = log(Log.ERROR, Level.SEVERE, tag, message)

    private fun log(priority: Int, level: Level, tag: String, message: String) {
        Log.println(priority, tag, message)
        logger?.log(level, "[$tag] $message")
    }
}
