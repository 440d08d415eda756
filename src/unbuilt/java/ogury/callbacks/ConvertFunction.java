/*
 * One-argument Kotlin function that casts its input to c and returns q5_2.a's result.
 */
package ogury.callbacks;

import com.ogury.ad.internal.q5_2;

import kotlin.jvm.functions.Function1;

public final class ConvertFunction implements Function1 {
  @Override
  public final Object invoke(Object p1) {
    return q5_2.a((com.ogury.ad.internal.c) p1);
  }
}
