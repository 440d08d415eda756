/*
 * Builds the failure text naming the current thread, for not-main-thread assertions.
 */
package app.integrations

object NotMainThreadMessage : () -> String {
    override operator fun invoke(): String = "Must not be called on a main thread, was called on " + TaskExecutors.ThreadAssertions.currentThreadName() + "."
}
