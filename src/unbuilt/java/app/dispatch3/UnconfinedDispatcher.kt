/*
 * Coroutine dispatcher that sends every block to DefaultScheduler's shared scheduler with
 * BackfillTask's unconfined context; touching DefaultScheduler initialises it, so its scheduler is
 * set first.
 */
package app.dispatch3

import com.moloco.sdk.internal.services.usertracker.a_2
import coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal object UnconfinedDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The last argument is false here and true for dispatchYield.
        DefaultScheduler.scheduler.dispatch(block, BackfillTask.unconfinedContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.scheduler.dispatch(block, BackfillTask.unconfinedContext, true)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        a_2.a(parallelism)
        // Checks against maxPoolSize rather than corePoolSize as DefaultScheduler does, so only
        // limits reaching the maximum pool return this dispatcher.
        return if (parallelism >= BackfillTask.maxPoolSize) {
            this
        } else {
            super.limitedParallelism(parallelism)
        }
    }
}
