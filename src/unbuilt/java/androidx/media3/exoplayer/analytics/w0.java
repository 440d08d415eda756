/*
 * A u_2 whose get() returns whatever DefaultPlaybackSessionManager.a() produces.
 */
package androidx.media3.exoplayer.analytics;

import d6.u_2;

public final class w0 implements u_2 {
    @Override
    public final Object get() {
        return DefaultPlaybackSessionManager.a();
    }
}
