/*
 * No-argument Kotlin function that, for kind 0, calls g4_2.a with first and an ArrayList, and for
 * any other kind calls x5_2.e with first and a NetworkRequest.
 */
package ogury.callbacks;

import com.ogury.ad.internal.g4_2;
import com.ogury.ad.internal.x5_2;
import com.ogury.core.internal.network.NetworkRequest;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PairCallSupplier implements Function0 {
  public final int kind;

  public PairCallSupplier(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    Object result;
    // The casts happen only in the chosen branch, so wrong argument types show up as
    // ClassCastException at invoke time.
    switch (kind) {
      case 0: {
        result = g4_2.a((g4_2) first, (ArrayList) second);
        break;
      }

      default: {
        result = x5_2.e((x5_2) first, (NetworkRequest) second);
      }
    }
    return result;
  }
  public final Object first;
  public final Object second;
}
