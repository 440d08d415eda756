/*
 * Provider that returns one fixed instance on every get(); of() rejects null, but the public
 * constructor accepts any value, including null.
 */
package di.provider;

import lazy.Lazy;

public final class InstanceFactory<T> implements ScopedProvider<T>, Lazy<T> {
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public final T get() {
    return instance;
  }

  public static <T> InstanceFactory<T> of(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory<>(instance);
  }
}
