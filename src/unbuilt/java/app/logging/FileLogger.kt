/*
 * Writes app log messages to rotating files on device storage and can zip the log directory. g
 * routes each message by priority. The custom EVENT level goes to the event logger, whose files
 * hold bare messages. Everything else goes to the main logger with timestamps and an optional tag.
 * The directory, both loggers and their file handlers are lazy, so nothing is created on disk
 * until first needed.
 */
package app.logging

import android.content.Context
import android.os.Environment
import android.util.Log
import bh.h
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class FileLogger(
    context: Context,
    private val useParentHandlers: Boolean
) : qm.a_2.b() {

    /**
     * Its value of 10000 is above SEVERE's 1000, so no standard level threshold filters these
     * records out.
     */
    class EventLevel : Level("EVENT", 10000, "guru.analytics.event")

    class LogDirectoryProvider(private val context: Context) : () -> File {
        override fun invoke(): File {
            // External app storage is used only when it is mounted and not removable, and internal
            // files storage otherwise. The mkdirs result is ignored, so an existing directory or a
            // failed create looks the same.
            val logDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
                !Environment.isExternalStorageRemovable()
            ) {
                context.getExternalFilesDir(null)
            } else {
                context.filesDir
            }
            return File(logDir, "guru_analytics/logs").also { it.mkdirs() }
        }
    }

    private val eventLevel = EventLevel()
    /**
     * Resolved on first use by either logger or by exportLogsToZip, so the storage check runs once
     * per instance.
     */
    private val logDirectory = lazy(LogDirectoryProvider(context))
    private val appLogger = lazy {
        // With a count of 7 and a pattern without %g, FileHandler appends the generation number,
        // giving main.log.0 to main.log.6.
        Logger.getLogger("main")
            .applyHandlers("main.log", 7, useParentHandlers)
    }
    private val eventLogger = lazy {
        // Keeps five generations, and PlainMessageFormatter makes each event line just the
        // message, with no time or level.
        Logger.getLogger("event")
            .applyHandlers("event.dat", 5, useParentHandlers) {
                PlainMessageFormatter()
            }
    }

    // Messages logged with the EVENT level priority go to the event log, all others to the main log.
    override fun g(priority: Int, tag: String?, message: String) {
        // priority is compared here with the EVENT level's int value, 10000, not with an Android
        // Log constant.
        if (priority == eventLevel.intValue()) {
            eventLogger.value.log(eventLevel, message)
        } else {
            // Log.WARN maps to WARNING and Log.ERROR or above to SEVERE; any lower priority, such
            // as DEBUG, maps to INFO.
            val level = when {
                priority == Log.WARN -> Level.WARNING
                priority >= Log.ERROR -> Level.SEVERE
                else -> Level.INFO
            }
            val finalTag = if (tag != null) {
                "[$tag] "
            } else {
                ""
            }
            // Example: priority Log.DEBUG, tag "Net" and message "  ok " log INFO "[Net] ok".
            appLogger.value.log(level, "$finalTag${message.trim()}")
        }
    }

    fun exportLogsToZip(): File? {
        // Only the mounted state is checked here. The zip sits beside the log directory as
        // logs.zip and is marked for deletion when the JVM exits.
        val zipFile = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(logDirectory.value.path + ".zip").also {
                it.deleteOnExit()
            }
        } else {
            qm.a_2.c.d("SD card not mounted.")
            return null
        }
        val filesPath = logDirectory.value.absolutePath
        val zipFilePath = zipFile.absolutePath

        val source = File(filesPath)
        var inputStream: BufferedInputStream? = null
        var outputStream: ZipOutputStream? = null
        return try {
            outputStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFilePath)))
            val isDirectory = source.isDirectory

            if (isDirectory) {
                outputStream.putNextEntry(
                    ZipEntry(
                        "${h.a(source.absolutePath)}/"
                    )
                )
                // Example: a parent path of 20 characters gives 21, the index just past the
                // separator that follows the parent.
                val path = source.parent!!.length + 1
                h.b(outputStream, source, path)
            } else {
                // Reached only when the log path is not a directory. The file is copied into one
                // entry in 8 KB chunks until read returns -1.
                val bufferSize = 8192
                val buffer = ByteArray(bufferSize)

                inputStream = BufferedInputStream(FileInputStream(filesPath), bufferSize)
                val relativePath = h.a(filesPath)

                outputStream.putNextEntry(ZipEntry(relativePath))

                var count: Int
                while (inputStream.read(buffer, 0, bufferSize).also { count = it } != -1) {
                    outputStream.write(buffer, 0, count)
                }
            }

            outputStream.flush()

            zipFile
        } catch (e: Exception) {
            qm.a_2.c.c(e)
            null
        } finally {
            // Both streams go to xg.a_2.a, even when one is still null because opening failed.
            xg.a_2.a(inputStream)
            xg.a_2.a(outputStream)
        }
    }

    // Attaches a rotating file handler in the log directory; the logger is returned unchanged if the handler can't be created.
    private fun Logger.applyHandlers(
        logFile: String,
        fileCount: Int,
        useParentHandlers: Boolean,
        formatter: () -> Formatter = { TimestampFormatter() }
    ): Logger {
        // The File's string form is its path, so the pattern is the log directory path plus the
        // file name.
        val logPath = "${logDirectory.value}/$logFile"
        val handler = runCatching {
            // Each file is capped at 10 * 1024 * 1024 = 10485760 bytes and opened in append mode,
            // so earlier logs survive restarts. A failure to create the handler becomes null here.
            FileHandler(logPath, 10 * 1024 * 1024, fileCount, true)
        }.getOrNull()
        if (handler != null) {
            handler.setFormatter(formatter())
            // useParentHandlers is applied only when the file handler exists, so on failure the
            // logger keeps its default forwarding.
            setUseParentHandlers(useParentHandlers)
            addHandler(handler)
        }
        return this
    }
}
