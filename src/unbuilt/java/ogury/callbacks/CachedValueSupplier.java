/*
 * No-argument Kotlin function that returns whatever i8_2.b() returns on each call.
 */
package ogury.callbacks;

import com.ogury.ad.internal.i8_2;

import kotlin.jvm.functions.Function0;

public final class CachedValueSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return i8_2.b();
  }
}
