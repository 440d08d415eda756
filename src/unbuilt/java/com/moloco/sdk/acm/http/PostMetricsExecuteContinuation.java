/*
 * Resumes a suspended execute call of j. When the awaited value arrives, it re-enters j.a with
 * this continuation. It then returns either the suspension marker or the outcome wrapped in a
 * ResultHolder.
 */
package com.moloco.sdk.acm.http;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

import intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import result.ResultHolder;

@DebugMetadata(
   c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl",
   f = "PostMetricsRequest.kt",
   l = {54},
   m = "execute-0E7RQCE"
)
public final class PostMetricsExecuteContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public final j this$0;

   public PostMetricsExecuteContinuation(j this$0, BaseContinuation completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
      // resumption, so the suspend function can tell it is being re-entered with this
      // continuation; that is why j.a gets nulls instead of real arguments.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.a(null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new ResultHolder(outcome);
      }
   }
}
