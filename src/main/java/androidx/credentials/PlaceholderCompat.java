/*
 * Two static methods, both with empty bodies.
 */
package androidx.credentials;

public final class PlaceholderCompat {
  public static void noOp() {}

  public static void stub() {}
}
