/*
 * Mutable holder for one int count that callers read and update directly.
 */
package app.dispatch;

public final class CountHolder {
    public int count;
}
