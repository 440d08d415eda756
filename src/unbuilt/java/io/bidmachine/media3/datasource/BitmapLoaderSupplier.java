/*
 * Supplier returning whatever DataSourceBitmapLoader.a() yields on each get call.
 */
package io.bidmachine.media3.datasource;

import d6.u_2;

public final class BitmapLoaderSupplier implements u_2 {

    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
