/*
 * Holds static SLF4J bootstrap state and prints diagnostics to standard error: reportInfo prefixes
 * messages with "SLF4J: ", and reportException prints the message, a marker line, then the stack
 * trace.
 */
package app.logging2;

import java.io.PrintStream;

public final class Slf4jBootstrap {
    public static ClassContextProbe securityManager;
    public static boolean initialized = false;

    public static final void reportException(String msg, Throwable th) {
        PrintStream printStream = System.err;
        printStream.println(msg);
        printStream.println("Reported exception:");
        // printStackTrace also writes to System.err, so the trace follows the two lines above on
        // the same stream.
        th.printStackTrace();
    }

    public static final void reportInfo(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    // Exposes the protected call-stack view of SecurityManager.
    public static final class ClassContextProbe extends SecurityManager {
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
