package app.integrations

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** Runs tasks on an executor service. */
class ExecutorQueue(private val executorService: ExecutorService) : Executor {
    override fun execute(command: Runnable) = executorService.execute(command)
}
