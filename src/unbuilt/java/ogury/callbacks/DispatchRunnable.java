/*
 * Runnable whose kind field picks the call: kind 0 runs e5_2.a with first as a String and second
 * as an e5_2, and any other kind has first, as a MessageHandler, handle second as a Message.
 */
package ogury.callbacks;

import com.ogury.ad.internal.e5_2;

import handler.MessageHandler;
import message.Message;

public final class DispatchRunnable implements Runnable {
  public final int kind;

  public DispatchRunnable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        e5_2.a((String) first, (e5_2) second);
        break;
      }

      default:
        ((MessageHandler) first).handle((Message) second);
        break;
    }
  }
  public final Object first;
  public final Object second;
}
