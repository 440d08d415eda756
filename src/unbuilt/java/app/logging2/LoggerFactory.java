/*
 * Hands out one DelegatingLogger per name, creating it on the first request with the factory's
 * shared event queue and current asyncEnabled flag. getLogger is synchronized, so concurrent first
 * requests for the same name create only one logger.
 */
package app.logging2;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import logapi.Logger;
import logevent.QueuedEvent;

import org.slf4j.ILoggerFactory;

public final class LoggerFactory implements ILoggerFactory {
    public final LinkedBlockingQueue<QueuedEvent> eventQueue;
    public boolean asyncEnabled;
    public final HashMap loggers = new HashMap();

    public LoggerFactory() {
        this.asyncEnabled = false;
        this.eventQueue = new LinkedBlockingQueue<>();
    }

    @Override
    public final synchronized Logger getLogger(String str) {

        DelegatingLogger logger = (DelegatingLogger) this.loggers.get(str);
        if (logger == null) {
            // asyncEnabled is copied at creation. Later changes to the flag do not reach loggers
            // already stored in the map.
            logger = new DelegatingLogger(str, this.eventQueue, this.asyncEnabled);

            this.loggers.put(str, logger);
        }
        return logger;
    }
}
