/*
 * Defers a call that needs one object and a boolean: run switches on b, casts d for the chosen
 * target and passes the flag c along. Selectors 0 and 1 are handled explicitly, and every other
 * value uses the default branch.
 */
package androidx.media3.exoplayer.audio;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.yandex.mobile.ads.impl.bg_2;

/** Runs one of several callbacks, selected by {@link #b}, with a captured value and a flag. */
public final class i implements Runnable {
    public final int b;
    public final Object d;
    public final boolean c;

    public i(int i, Object target, boolean z) {
        this.b = i;
        this.d = target;
        this.c = z;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.d, this.c);
                return;
            case 1:
                VastVideoAdPlayerView.c((VastVideoAdPlayerView) this.d, this.c);
                return;
            default:
                bg_2.a_2.e((bg_2.a_2) this.d, this.c);
                return;
        }
    }
}
