/*
 * Defers a call that needs one object and a long: run switches on b, casts d to the type of the
 * selected case and passes it with c. Selectors 0 and 1 have their own cases, and any other value
 * goes to the default branch.
 */
package androidx.media3.exoplayer.audio;

import com.applovin.impl.w1;
import com.ogury.ad.internal.w9;

/** Runs one of several callbacks, selected by {@link #b}, with a captured value and a long. */
public final class d implements Runnable {
    public final int b;
    public final Object d;
    public final long c;

    public d(Object target, long value, int i) {
        this.b = i;
        this.d = target;
        this.c = value;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.d, this.c);
                return;
            case 1:
                w1.d((com.applovin.impl.adview.l_2) this.d, this.c);
                return;
            default:
                w9.a((w9) this.d, this.c);
                return;
        }
    }
}
