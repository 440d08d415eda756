/*
 * Reports whether the current thread's name starts with the blocking-thread prefix.
 */
package app.integrations

class BlockingThreadCheck() : () -> Boolean {
    override operator fun invoke(): Boolean = TaskExecutors.ThreadAssertions.currentThreadName().startsWith("Firebase Blocking Thread #")
}
