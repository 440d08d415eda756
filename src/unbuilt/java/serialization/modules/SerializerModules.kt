/*
 * Exposes one shared descriptor that is built from five n0.f() results.
 */
package serialization.modules

import kotlin.collections.n0

public object SerializerModules {
    public val emptyModule: SerializerDescriptor = SerializerDescriptor(n0.f(), n0.f(), n0.f(), n0.f(), n0.f())
}
