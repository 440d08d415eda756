/*
 * Process-wide default coroutine dispatcher built on one Scheduler sized from BackfillTask's pool
 * settings; it refuses to close and returns itself when a parallelism limit adds no restriction.
 */
package app.dispatch3

import com.moloco.sdk.internal.services.usertracker.a_2
import coroutines.CoroutineDispatcher

internal object DefaultScheduler : SchedulerDispatcher() {
    init {
        // Fills the lateinit scheduler from SchedulerDispatcher during object init, before any
        // dispatch can read it.
        scheduler = Scheduler(
            BackfillTask.corePoolSize,
            BackfillTask.maxPoolSize,
            BackfillTask.schedulerName,
            BackfillTask.keepAliveNanos
        )
    }

    /**
     * Returns Nothing because it always throws, so the shared scheduler is never shut down here.
     */
    override fun close(): Nothing {
        throw UnsupportedOperationException(
            "Dispatchers.Default cannot be closed"
        )
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        a_2.a(parallelism)
        // A limit at or above the core pool size returns this dispatcher; smaller limits get
        // super's limited view.
        return if (parallelism >= BackfillTask.corePoolSize) {
            this
        } else {
            super.limitedParallelism(parallelism)
        }
    }

    override fun toString(): String = "Dispatchers.Default"
}
