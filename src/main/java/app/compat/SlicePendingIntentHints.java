/*
 * Reports whether a slice item carries the credentials action pending-intent hint; the key must
 * match exactly.
 */
package app.compat;

import android.app.slice.SliceItem;

public final class SlicePendingIntentHints {

    public static boolean hasSlicePendingIntentHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
    }
}
