package di.provider;

import javax.inject.Provider;

import lazy.Lazy;

/**
 * Calls the delegate at most once and returns that same result from every later get, on any
 * thread.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  /**
   * This is a private sentinel rather than null, so a null result from the delegate is cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    // Reads the volatile field once, so the lock is taken only until a result is stored.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The delegate may have re-entered get on this object and stored a value. The same
          // instance is accepted, and any other one is an error.
          Object currentInstance = instance;
          // Make sure there is no reentrance.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Null out the reference to the provider. We are never going to need it again,
          // so we can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  @SuppressWarnings("unchecked")
  public static <P> Provider<P> of(ScopedProvider<P> delegate) {
    if ((Object) delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<>(delegate);
  }
}
