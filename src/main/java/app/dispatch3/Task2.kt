/*
 * Base for runnable tasks that carry a mutable submission time and context.
 */
package app.dispatch3

@Suppress("unused")
internal abstract class Task2(
    @JvmField var submissionTime: Long,
    @JvmField var context: TaskContext
) : Runnable {
    constructor() : this(0, TaskContext(0))
}
