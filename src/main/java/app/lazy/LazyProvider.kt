/*
 * Wraps init in a Lazy from LazyFactory and serves its value through Provider.get.
 */
package app.lazy

import javax.inject.Provider
import lazyinit.LazyFactory

class LazyProvider<T>(init: () -> T) : Provider<T> {
    val lazy: Lazy<T> = LazyFactory.create(init)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return lazy.value
    }
}
