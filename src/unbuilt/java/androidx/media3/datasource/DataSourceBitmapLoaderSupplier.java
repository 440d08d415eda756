/*
 * Supplies a value on each get() call by returning DataSourceBitmapLoader.b() directly, with no
 * caching.
 */
package androidx.media3.datasource;

import d6.ImpressionEvent;

public final class DataSourceBitmapLoaderSupplier implements ImpressionEvent {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
