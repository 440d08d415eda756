/*
 * Lets the given activity appear over the lock screen.
 */
package androidx.webkit.internal;

import android.app.Activity;

public final class e {
    public static void b(Activity inMobiAdActivity) {
        inMobiAdActivity.setShowWhenLocked(true);
    }
}
