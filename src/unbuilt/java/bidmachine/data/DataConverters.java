/*
 * Static helpers that turn an arbitrary value into a typed result through a supplied
 * DataConverter. The OrNull variants pass null as the converter's second argument and return its
 * answer directly. The OrDefault variants call the one-argument conversion and replace a null
 * result with the caller's primitive default, which also keeps unboxing from throwing.
 */
package bidmachine.data;

import androidx.annotation.Nullable;

import io.bidmachine.utils.data.DataConverter;

public final class DataConverters {

    // Boolean
    @Nullable
    public static Boolean getBooleanOrNull(DataConverter converter, @Nullable Object value) {
        return converter.toBooleanOrNull(value, null);
    }

    public static boolean getBooleanOrDefault(DataConverter converter,
                                              @Nullable Object value,
                                              boolean defaultValue) {
        Boolean aBoolean = converter.toBooleanOrNull(value);
        // A null Boolean is replaced before unboxing, so a value the converter maps to null with
        // defaultValue true returns true.
        return aBoolean != null ? aBoolean : defaultValue;
    }

    // Double
    @Nullable
    public static Double getDoubleOrNull(DataConverter converter, @Nullable Object value) {
        return converter.toDoubleOrNull(value, null);
    }

    public static double getDoubleOrDefault(DataConverter converter,
                                            @Nullable Object value,
                                            double defaultValue) {
        Double aDouble = converter.toDoubleOrNull(value);
        // Same null-to-default substitution as the Boolean case; for example, a null conversion
        // with defaultValue 1.5 returns 1.5.
        return aDouble != null ? aDouble : defaultValue;
    }

    // Float
    @Nullable
    public static Float getFloatOrNull(DataConverter converter, @Nullable Object value) {
        return converter.toFloatOrNull(value, null);
    }

    public static float getFloatOrDefault(DataConverter converter,
                                          @Nullable Object value,
                                          float defaultValue) {
        Float aFloat = converter.toFloatOrNull(value);
        return aFloat != null ? aFloat : defaultValue;
    }

    // Integer
    @Nullable
    public static Integer getIntegerOrNull(DataConverter converter, @Nullable Object value) {
        return converter.toIntegerOrNull(value, null);
    }

    public static int getIntegerOrDefault(DataConverter converter,
                                          @Nullable Object value,
                                          int defaultValue) {
        Integer integer = converter.toIntegerOrNull(value);
        return integer != null ? integer : defaultValue;
    }

    // String
    @Nullable
    public static String getStringOrNull(DataConverter converter, @Nullable Object value) {
        return converter.toStringOrNull(value, null);
    }

    // Untyped
    @Nullable
    public static Object getOrNull(DataConverter converter, @Nullable Object value) throws Exception {
        // Unlike the typed helpers, this one declares Exception, so callers must catch or rethrow
        // whatever the converter's toOrNull throws.
        return converter.toOrNull(value, null);
    }
}
