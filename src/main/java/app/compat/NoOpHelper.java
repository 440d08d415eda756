/*
 * Holds a single static method whose body is empty and returns at once.
 */
package app.compat;

public final class NoOpHelper {

    // No-op.
    public static void doNothing() {}
}
