/*
 * Stands in for a named logger until a real delegate is assigned, and forwards info and trace to
 * whatever resolveDelegate returns. Once a delegate is set, calls go straight to it. In async mode
 * without a delegate, calls are discarded through NopLogger. Otherwise a QueueLogger is created
 * lazily, tied to this logger's name and the shared queue, and it records the calls. Equality and
 * hashing use only the logger name, so two instances with the same name compare equal.
 */
package app.logging2;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.Logger;
import logevent.LogEvent;
import logevent.QueueLogger;

public final class DelegatingLogger implements Logger {
    public final boolean asyncMode;
    public QueueLogger eventLogger;
    public final LinkedBlockingQueue eventQueue;
    public final String loggerName;
    /**
     * Volatile, so a delegate assigned on one thread is seen by resolveDelegate running on
     * another.
     */
    public volatile Logger delegate;
    public Method logMethod;
    /**
     * Null until supportsLogEvent first runs. After that it caches whether the delegate has a
     * public log(LogEvent) method, so reflection runs only once.
     */
    public Boolean hasLogMethod;

    public DelegatingLogger(String str, LinkedBlockingQueue linkedBlockingQueue, boolean asyncMode) {
        this.loggerName = str;
        this.eventQueue = linkedBlockingQueue;
        this.asyncMode = asyncMode;
    }

    @Override
    public final void info(String str) {
        resolveDelegate().info(str);
    }

    @Override
    public final void trace() {
        resolveDelegate().trace();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        return this.loggerName.equals(((DelegatingLogger) obj).loggerName);
    }

    // Until a delegate is set, calls are recorded into the shared event queue.
    public final Logger resolveDelegate() {

        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.asyncMode) {
            return NopLogger.INSTANCE;
        }
        // The QueueLogger is built on first use and then reused, so every call recorded before a
        // delegate exists goes through one instance that points back to this logger.
        if (this.eventLogger == null) {
            this.eventLogger = new QueueLogger();
            this.eventLogger.owner = this;
            this.eventLogger.name = this.loggerName;
            this.eventLogger.queue = this.eventQueue;
        }
        return this.eventLogger;
    }

    public final boolean supportsLogEvent() {
        if (this.hasLogMethod == null) {
            try {
                // This dereferences delegate, so it needs a delegate to be set first. getMethod
                // only finds public methods, including inherited ones.
                this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
                this.hasLogMethod = true;
            } catch (NoSuchMethodException unused) {
                this.hasLogMethod = false;
            }
        }

        return this.hasLogMethod.booleanValue();
    }

    @Override
    public final String getName() {
        return this.loggerName;
    }

    public final int hashCode() {
        return this.loggerName.hashCode();
    }
}
