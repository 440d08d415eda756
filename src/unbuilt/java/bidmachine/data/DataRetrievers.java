/*
 * Static helpers that read a value by key from a supplied DataRetriever with fixed fallbacks. The
 * primitive getters pass false or zero, and most OrNull getters pass null. getOrNullMapped has its
 * own lookup-then-transform path: it applies the given Function to a non-null value and falls back
 * to the caller's default when anything throws.
 */
package bidmachine.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.Function;
import io.bidmachine.utils.data.DataRetriever;

public final class DataRetrievers {

    // Boolean
    public static boolean getBoolean(DataRetriever retriever, @NonNull Object key) {
        return retriever.getBoolean(key, false);
    }

    @Nullable
    public static Boolean getBooleanOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getBooleanOrNull(key, Boolean.FALSE);
    }

    // Double
    public static double getDouble(DataRetriever retriever, @NonNull Object key) {
        return retriever.getDouble(key, 0D);
    }

    @Nullable
    public static Double getDoubleOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getDoubleOrNull(key, null);
    }

    // Float
    public static float getFloat(DataRetriever retriever, @NonNull Object key) {
        return retriever.getFloat(key, 0F);
    }

    @Nullable
    public static Float getFloatOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getFloatOrNull(key, null);
    }

    // Integer
    public static int getInteger(DataRetriever retriever, @NonNull Object key) {
        return retriever.getInteger(key, 0);
    }

    @Nullable
    public static Integer getIntegerOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getIntegerOrNull(key, null);
    }

    // String
    @Nullable
    public static String getStringOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getStringOrNull(key, null);
    }

    // Untyped
    @Nullable
    public static Object getOrNull(DataRetriever retriever, @NonNull Object key) throws Exception {
        // Declares Exception, so callers must handle what the retriever's getOrNull may throw.
        return retriever.getOrNull(key, null);
    }

    @Nullable
    public static Object getObjectOrNull(DataRetriever retriever, @NonNull Object key) {
        return retriever.getObjectOrNull(key, null);
    }

    // Mapped
    @Nullable
    public static Object getOrNullSafely(DataRetriever retriever,
                                         @NonNull Object key,
                                         @NonNull Function function) {
        // Leaves the mapping to the retriever itself, with null as the fallback.
        return retriever.getOrNullSafely(key, null, function);
    }

    @Nullable
    public static Object getOrNullMapped(
            DataRetriever retriever,
            @NonNull Object key,
            @Nullable Object defaultValue,
            @NonNull Function function) {
        try {
            Object value = retriever.getObjectOrNull(key, defaultValue);
            // A null lookup result returns null at once, so function is never called with null.
            if (value == null) {
                return null;
            } else {
                return function.apply(value);
            }
        } catch (Exception ignored) {
            // Any exception from the lookup or from function.apply returns defaultValue unmapped;
            // for example, a function that throws on value 5 with default 0 returns 0.
            return defaultValue;
        }
    }
}
