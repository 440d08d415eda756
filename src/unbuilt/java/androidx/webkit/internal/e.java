package androidx.webkit.internal;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class e {
    /**
     * Same lock-screen flag on the ad activity; needs API 27 or later.
     */
    public static void b(InMobiAdActivity inMobiAdActivity) {
        inMobiAdActivity.setShowWhenLocked(true);
    }
}
