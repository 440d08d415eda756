/*
 * Holds the executor queues built from two executor services, along with thread assertion helpers
 * that pair a check lambda with a lazily built message. A failed assertion never throws; it only
 * writes a debug log line when that tag is loggable.
 */
package app.integrations

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutorService

public class TaskExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    public val backgroundQueue: ExecutorQueue = ExecutorQueue(backgroundExecutorService)
    /**
     * Wraps the same executor service as backgroundQueue, so both queues run their work on one
     * pool.
     */
    public val backgroundSerialQueue: ExecutorQueue = ExecutorQueue(backgroundExecutorService)

    init {
        Tasks.forResult(null)
    }

    public val blockingQueue: ExecutorQueue = ExecutorQueue(blockingExecutorService)

    public companion object {
        // Checks the thread name prefix, so a thread from another pool that uses the same naming
        // also passes.
        public fun assertBackgroundThread() {
            TaskExecutors.ThreadAssertions.ensure(
                BackgroundThreadCheck(),
                BackgroundThreadMessage,
            )
        }
    }

    public object ThreadAssertions {
        // Logs the message at debug level when the check fails
        public fun ensure(check: () -> Boolean, message: () -> String) {
            if (!check()) {
                // The message is built only after the check fails, so passing checks pay nothing
                // for string concatenation.
                val msg = message()
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", msg, null as Throwable?)
                }
            }
        }

        public fun currentThreadName(): String {
            val thread: Thread = Thread.currentThread()
            return thread.getName()
        }
    }
}
