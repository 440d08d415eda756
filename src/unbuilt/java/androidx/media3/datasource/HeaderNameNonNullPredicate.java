/*
 * A predicate that casts each argument to String and returns NullFilteringHeadersMap.c's result
 * for it.
 */
package androidx.media3.datasource;

public final class HeaderNameNonNullPredicate implements d6.Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
    }
}
