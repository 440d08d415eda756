/*
 * Data-class equality on the mutex lets separately built keys find the same context element.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

internal data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexContextElement>
