package lazyinit

/** A value computed on first use, once. */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
