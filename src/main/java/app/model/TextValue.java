/*
 * Immutable wrapper around a non-null string, with equality and hash following the wrapped text
 * and one shared instance for the empty string.
 */
package app.model;

import androidx.annotation.NonNull;

public final class TextValue {

    public static final TextValue EMPTY = new TextValue("");

    @NonNull
    public final String value;

    public TextValue(@NonNull String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes rejects null and every other type before the cast.
        if (object == null || TextValue.class != object.getClass()) {
            return false;
        }
        TextValue textValue = (TextValue) object;
        return value.equals(textValue.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
