/*
 * Predicate over header names that defers to NullFilteringHeadersMap.a for each name.
 */
package io.bidmachine.media3.datasource;

import d6.l_2;

public final class HeaderNamePredicate implements l_2 {
    @Override
    public final boolean apply(Object name) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((String) name);
    }
}
