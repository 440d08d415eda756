/*
 * Unbounded, non-blocking FIFO queue, usable from many threads, holding only Task2 entries.
 */
package app.dispatch3

import java.util.concurrent.ConcurrentLinkedQueue

internal class TaskQueue : ConcurrentLinkedQueue<Task2>()
