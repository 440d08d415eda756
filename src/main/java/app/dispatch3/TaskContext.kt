/*
 * Holds one integer mode, fixed at construction, for a task's context.
 */
package app.dispatch3

internal class TaskContext(val mode: Int)
