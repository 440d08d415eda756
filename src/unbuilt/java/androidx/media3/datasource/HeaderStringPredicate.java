/*
 * A predicate that casts each argument to String and returns StringPredicates.a's answer.
 */
package androidx.media3.datasource;

public final class HeaderStringPredicate implements d6.Predicate {
    @Override
    public final boolean apply(Object obj) {
        return StringPredicates.a((String) obj);
    }
}
