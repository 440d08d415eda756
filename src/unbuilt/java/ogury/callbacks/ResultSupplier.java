/*
 * No-argument Kotlin function that returns the result of a4_2.a() on every call.
 */
package ogury.callbacks;

import com.ogury.ad.internal.a4_2;

import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return a4_2.a();
  }
}
