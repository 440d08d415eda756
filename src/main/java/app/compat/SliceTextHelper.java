/*
 * Appends untyped, hinted text to a slice builder without returning it, and tests an item for the
 * remote-entry pending-intent hint.
 */
package app.compat;

import android.app.slice.Slice;
import android.app.slice.SliceItem;

import java.util.List;

public final class SliceTextHelper {

    public static void addTextList(Slice.Builder builder, CharSequence text, List hints) {
        // This is the same call as SliceTextBuilders.addTextItem, except that the returned builder
        // is dropped.
        builder.addText(text, null, hints);
    }

    public static boolean hasRemoteEntryPendingIntentHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
    }
}
