/*
 * Singleton holding a custom logging Level and one single-thread executor; log hands a
 * PlatformLogTask to that executor, so queued tasks run one at a time in submission order.
 */
package app.logging3

import com.facebook.appevents.iap.PlatformLogTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

internal object PlatformLogger {
    private val level: Level

    init {
        // An anonymous subclass is needed because Level's constructors are protected.
        level = object : Level("default", 2629, "app.guru.platform") {}
    }

    private val initialised = AtomicBoolean(false)
    val executor: ExecutorService

    init {
        executor = Executors.newSingleThreadExecutor()
    }

    fun log(message: String) {
        executor.execute(PlatformLogTask(3))
    }
}
