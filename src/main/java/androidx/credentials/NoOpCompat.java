/*
 * A single static method whose body is empty.
 */
package androidx.credentials;

public final class NoOpCompat {
  public static void noOp() {}
}
