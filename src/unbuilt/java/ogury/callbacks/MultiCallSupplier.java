/*
 * No-argument Kotlin function that uses kind to pass its two stored objects to one static call: 0
 * goes to g3_2.b, 1 to r8_2.a, and any other value to x5_2.b.
 */
package ogury.callbacks;

import com.ogury.ad.internal.g3_2;
import com.ogury.ad.internal.n4_2;
import com.ogury.ad.internal.r8_2;
import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import kotlin.jvm.functions.Function0;

public final class MultiCallSupplier implements Function0 {
  public final int kind;

  public MultiCallSupplier(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    Object result;
    // Each branch casts first and second to the types its call needs, so a pair that does not fit
    // the chosen kind throws ClassCastException.
    switch (kind) {
      case 0: {
        result = g3_2.b((com.ogury.ad.internal.h) first, (String) second);
        break;
      }

      case 1: {
        result = r8_2.a((r8_2) first, (n4_2) second);
        break;
      }

      default: {
        result = x5_2.b((x5_2) first, (NetworkRequest) second);
      }
    }
    return result;
  }
  public final Object first;
  public final Object second;
}
