/*
 * Shared logger named "NOP" that ignores every info and trace call. DelegatingLogger returns it in
 * async mode when no delegate has been set.
 */
package app.logging2;

public final class NopLogger extends NamedLogger {
    public static final NopLogger INSTANCE = new NopLogger();
    private static final long serialVersionUID = -517220405410904473L;

    @Override
    public final void info(String str) {
    }

    @Override
    public final void trace() {
    }

    @Override
    public final String getName() {
        return "NOP";
    }
}
