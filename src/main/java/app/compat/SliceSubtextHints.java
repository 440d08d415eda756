/*
 * Checks a slice item for the credentials action subtext hint by exact key match.
 */
package app.compat;

import android.app.slice.SliceItem;

public final class SliceSubtextHints {

    public static boolean hasActionSubtextHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }
}
