package app.events

import android.database.sqlite.SQLiteDatabase
import androidx.work.ListenableWorker
import functions.CursorReader
import listeners.ListenerGroup
import logging.AppLog
import playback.PlaybackListener
import reactive.Mapper
import reporting.ErrorReporter
import reporting.ErrorType

/**
 * Shared handler whose behaviour is chosen by [kind]: 0 queries the event store,
 * 1 to 3 are listener events, any other value handles a worker error.
 */
internal class ResultHandler(val kind: Int) :
    EventStore.Function<Any?, Any?>,
    ListenerGroup.TaskListener<PlaybackListener>,
    Mapper<Any?, Any?> {

    /**
     * Secondary constructors keep none of their arguments and only pick the kind: 1, 3 or 2.
     */
    constructor(eventInfo: PlaybackListener.EventInfo) : this(1)

    constructor(eventInfo: PlaybackListener.EventInfo, value: Int, first: Long, second: Long) : this(3)

    constructor(eventInfo: PlaybackListener.EventInfo, time: Long) : this(2)

    /**
     * Kind 0 expects a SQLiteDatabase; DISTINCT returns each context once, however many events it
     * has.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            // Transport contexts that still have stored events.
            0 -> EventStore.withCursor(
                (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ),
                CursorReader(24)
            ) as List<*>
            else -> {
                // Every kind other than 0 reaches here, and input that is not a Throwable throws
                // ClassCastException.
                val error = input as Throwable
                AppLog.tree.log("active error! $error")
                ErrorReporter.Companion.instance().report(ErrorType.ERROR_SESSION_START_ERROR, error.message)
                // After reporting, the worker is asked to retry rather than fail.
                ListenableWorker.Result.retry()
            }
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // None of these events is passed on to the listener.
    }
}
