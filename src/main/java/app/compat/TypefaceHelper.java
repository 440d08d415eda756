/*
 * Wraps creating a weighted typeface from a base, toggling fallback-font line spacing in a static
 * layout builder, and checking a slice item for the action title hint.
 */
package app.compat;

import android.app.slice.SliceItem;
import android.graphics.Typeface;
import android.text.StaticLayout;

public final class TypefaceHelper {

    public static Typeface createWeightedTypeface(Typeface base, int weight) {
        // The false argument asks for upright rather than italic; weight runs from 1 to 1000, for
        // example 700 for bold.
        return Typeface.create(base, weight, false);
    }

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static boolean hasActionTitleHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
    }
}
