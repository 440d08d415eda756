/*
 * Adds a toString of the form class name plus logger name in parentheses, such as
 * app.logging2.NopLogger(NOP).
 */
package app.logging2;

public abstract class NamedLogger extends BaseLogger {
    private static final long serialVersionUID = 9044267456635152283L;

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
