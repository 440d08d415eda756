/*
 * Resumes a suspended makeMetricsRequest call of j. While suspended, L$0 and L$1 keep a j and a
 * RequestSpec. On resumption it re-enters j.b with this continuation and returns either the
 * suspension marker or a ResultHolder around the outcome.
 */
package com.moloco.sdk.acm.http;

import coroutines.BaseContinuation;
import coroutines.DebugMetadata;

import intrinsics.CoroutineSingletons;

import java.io.Serializable;

import network.RequestSpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import result.ResultHolder;

@DebugMetadata(
   c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl",
   f = "PostMetricsRequest.kt",
   l = {133, 82},
   m = "makeMetricsRequest-BWLJW6A"
)
public final class PostMetricsRequestContinuation extends BaseContinuation {
   public j L$0;
   public RequestSpec L$1;
   public Object result;
   public int label;
   public final j this$0;

   public PostMetricsRequestContinuation(j this$0, BaseContinuation completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // By Kotlin coroutine convention, the sign bit marks this as a resumption rather than a
      // fresh call, which is why j.b is called with 0 and nulls; the state it needs sits in this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      Serializable outcome = this.this$0.b(0L, null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new ResultHolder(outcome);
      }
   }
}
