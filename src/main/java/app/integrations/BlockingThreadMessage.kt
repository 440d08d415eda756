/*
 * Builds the failure text naming the current thread, for blocking-thread assertions.
 */
package app.integrations

object BlockingThreadMessage : () -> String {
    override operator fun invoke() = "Must be called on a blocking thread, was called on " + TaskExecutors.ThreadAssertions.currentThreadName() + "."
}
