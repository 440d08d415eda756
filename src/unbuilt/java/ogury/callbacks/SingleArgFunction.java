/*
 * One-argument Kotlin function that casts its input to d9_2 and returns g4_2.a's result.
 */
package ogury.callbacks;

import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.g4_2;

import kotlin.jvm.functions.Function1;

public final class SingleArgFunction implements Function1 {
  @Override
  public final Object invoke(Object p1) {
    return g4_2.a((d9_2) p1);
  }
}
