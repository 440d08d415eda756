/*
 * One-argument Kotlin function that casts its input to z7_2 and returns j2_2.a's result.
 */
package ogury.callbacks;

import com.ogury.ad.internal.j2_2;
import com.ogury.ad.internal.z7_2;

import kotlin.jvm.functions.Function1;

public final class ParsingFunction implements Function1 {
  @Override
  public final Object invoke(Object p1) {
    return j2_2.a((z7_2) p1);
  }
}
