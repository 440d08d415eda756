/*
 * Predicate over map entries that returns NullFilteringHeadersMap.c for each entry passed in.
 */
package io.bidmachine.media3.datasource;

import d6.l_2;

import java.util.Map;

public final class NullHeaderEntryPredicate implements l_2 {
    @Override
    public final boolean apply(Object entry) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((Map.Entry) entry);
    }
}
