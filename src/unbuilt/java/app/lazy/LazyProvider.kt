package app.lazy

import javax.inject.Provider
import nk.LazyFactory
import nk.LazyValue

class LazyProvider<T>(init: () -> T) : Provider<T> {
    val lazy: LazyValue = LazyFactory.create(init)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Erased cast never throws here; a mismatch fails at the caller.
        return lazy.getValue() as T
    }
}
