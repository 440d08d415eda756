/*
 * Serializable logger base whose readResolve replaces each deserialized instance with the logger
 * that Loggers.getLogger returns for the same name.
 */
package app.logging2;

import java.io.ObjectStreamException;
import java.io.Serializable;

import logapi.Logger;
import logapi.Loggers;

public abstract class BaseLogger implements Logger, Serializable {
    private static final long serialVersionUID = 7535258609338176893L;

    @Override
    public String getName() {
        return null;
    }

    /**
     * Java serialization calls this after reading an object, so the stream's copy is discarded in
     * favour of the registry's instance.
     */
    public Object readResolve() throws ObjectStreamException {
        return Loggers.getLogger(getName());
    }
}
