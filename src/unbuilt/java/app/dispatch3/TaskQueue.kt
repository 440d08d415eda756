package app.dispatch3

import concurrent.ConcurrentQueue

/**
 * Queue of Task2 items with no behaviour beyond ConcurrentQueue.
 */
internal class TaskQueue : ConcurrentQueue<Task2>()
