/*
 * Supplies a new AdMessageCodec on every invoke call, as a no-argument Kotlin function.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new AdMessageCodec();
    }
}
