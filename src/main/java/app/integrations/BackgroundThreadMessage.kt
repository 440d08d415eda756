/*
 * Builds the failure text naming the current thread, for background-thread assertions.
 */
package app.integrations

object BackgroundThreadMessage : () -> String {
    override operator fun invoke() = "Must be called on a background thread, was called on " + TaskExecutors.ThreadAssertions.currentThreadName() + "."
}
