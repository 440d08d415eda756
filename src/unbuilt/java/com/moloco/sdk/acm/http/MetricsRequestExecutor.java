/*
 * Declares one suspending operation that takes an e, an a_2 and a continuation, and may return
 * null.
 */
package com.moloco.sdk.acm.http;

import coroutines.BaseContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MetricsRequestExecutor {
   @Nullable
   Object execute(@NotNull e adData, @NotNull a_2 demandId, @NotNull BaseContinuation continuation);
}
