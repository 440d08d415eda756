/*
 * Kotlin one-argument function that returns its argument unchanged, null included.
 */
package app.json;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
