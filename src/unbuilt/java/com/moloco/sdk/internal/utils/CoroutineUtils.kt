package com.moloco.sdk.internal.utils

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun <T> withReentrantLock(mutex: Mutex, block: suspend () -> T): T {
    val key = ReentrantMutexContextKey(mutex)
    // The current coroutine already holds this mutex; locking it again would deadlock.
    if (coroutineContext[key] != null) return block()
    // Everything run inside this context carries the key, so nested calls skip the lock.
    return withContext(ReentrantMutexContextElement(key)) {
        mutex.withLock { block() }
    }
}
