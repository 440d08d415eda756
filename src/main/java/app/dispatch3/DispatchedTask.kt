/*
 * Wraps a Runnable as a Task2 so it carries a submission time and context, and runs the block when
 * the task runs.
 */
package app.dispatch3


internal class DispatchedTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task2(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            context.javaClass
        }
    }

    /**
     * Block is named by simple class name plus identity hash, so two blocks of one class stay
     * distinguishable.
     */
    override fun toString(): String =
        "Task[" + block.javaClass.simpleName + '@' + Integer.toHexString(System.identityHashCode(block)) + ", $submissionTime, $context]"
}
