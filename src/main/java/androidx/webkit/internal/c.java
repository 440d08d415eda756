/*
 * Lets the given activity appear over the lock screen.
 */
package androidx.webkit.internal;

import android.app.Activity;

public final class c {
    public static void a(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
