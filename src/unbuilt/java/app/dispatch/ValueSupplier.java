/*
 * Provider whose value depends on kind: 0 returns a ListenTarget's documents field, and any other
 * kind passes the source, as a SimpleBasePlayer.State, to SimpleBasePlayer.I.
 */
package app.dispatch;

import androidx.media3.common.SimpleBasePlayer;

import base.Provider;

public final class ValueSupplier implements Provider {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // base.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reads the field on each call, so a later change to documents is seen.
                return ((ListenTarget) this.source).documents;
            default:
                return SimpleBasePlayer.I((SimpleBasePlayer.State) this.source);
        }
    }
}
