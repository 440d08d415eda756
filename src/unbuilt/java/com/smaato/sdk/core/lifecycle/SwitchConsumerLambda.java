/*
 * Runs one of three calls on each value passed to accept, with no stored target: the value itself
 * is the receiver or the argument. The kind given to the constructor chooses which call is made.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

/** Consumer whose action on the accepted value is selected by {@code kind}. */
public final class SwitchConsumerLambda implements Consumer {
    /**
     * Kind 0 calls onLastActivityStopped on the value, and kind 1 passes a BiConsumer value to
     * MraidJsMethods. Any other kind calls onResumed on a VastVideoPlayer listener.
     */
    public final int kind;

    public SwitchConsumerLambda(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            case 1:
                MraidJsMethods.f((BiConsumer) obj);
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onResumed();
                return;
        }
    }
}
