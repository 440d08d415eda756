/*
 * Base coroutine dispatcher that routes both executor use and dispatching to a lateinit Scheduler,
 * which a subclass must assign before first use.
 */
package app.dispatch3

import java.util.concurrent.Executor
import coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal open class SchedulerDispatcher: ExecutorCoroutineDispatcher() {
    lateinit var scheduler: Scheduler

    final override val executor: Executor
        get() = scheduler

    final override fun dispatch(context: CoroutineContext, block: Runnable) = scheduler.dispatch(block)
    /**
     * Yields pass tailDispatch = true; plain dispatches keep the default.
     */
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) = scheduler.dispatch(block, tailDispatch = true)
}
