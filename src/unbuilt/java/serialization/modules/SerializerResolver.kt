package serialization.modules

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Resolves contextual and polymorphic serializers.
 */
abstract class SerializerResolver {
    /**
     *  Lookup contextual serializer in the current resolver.
     *  Returns serializer if it was found, `null` otherwise.
     */
    abstract fun <T : Any> getContextualSerializer(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<T>?

    abstract fun getPolymorphicSerializer(serializedClass: String?, baseClass: KClass<*>): KSerializer<*>?

    abstract fun <T> getPolymorphicDefaultSerializer(baseClass: KClass<in T>, value: T): KSerializer<*>?
}
