/*
 * Lazily builds a description from two stored objects: kind 0 describes a protobuf message with a
 * string, any other kind describes a Throwable with its URLConnection.
 */
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

import io.bidmachine.utils.lazy.LazyValue;

import java.io.Serializable;
import java.net.URLConnection;

public final class SerializableLazyValue implements LazyValue {

    /**
     * Typed Serializable because it holds either a String or a Throwable, both of which implement
     * Serializable.
     */
    public final Serializable first;
    // Selects which call this instance performs.
    public final int kind;
    public final Object second;

    public SerializableLazyValue(Serializable first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        Serializable serializable = this.first;
        switch (this.kind) {
            case 0:
                return ProtoLogger.describeMessage((String) serializable, (MessageOrBuilder) this.second);
            default:
                return ApiRequest.describeFailure((Throwable) serializable, (URLConnection) this.second);
        }
    }
}
