/*
 * Marker subtype of Provider with no added methods; DoubleCheck.of takes it.
 */
package di.provider;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {}
