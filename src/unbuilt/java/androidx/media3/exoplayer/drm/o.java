/*
 * Supplies ExoMediaDrm instances by delegating each UUID to FrameworkMediaDrm.b.
 */
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public final class o implements ExoMediaDrm.Provider {
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.b(uuid);
    }
}
