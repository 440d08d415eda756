/*
 * A predicate that casts each argument to Map.Entry and returns whatever
 * DefaultHttpDataSource.NullFilteringHeadersMap.a reports for that entry.
 */
package androidx.media3.datasource;

import java.util.Map;

public final class HeaderEntryNonNullPredicate implements d6.Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
    }
}
