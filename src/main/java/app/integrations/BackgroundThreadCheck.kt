/*
 * Reports whether the current thread's name starts with the background-thread prefix.
 */
package app.integrations

class BackgroundThreadCheck() : () -> Boolean {
    override operator fun invoke(): Boolean = TaskExecutors.ThreadAssertions.currentThreadName().startsWith("Firebase Background Thread #")
}
