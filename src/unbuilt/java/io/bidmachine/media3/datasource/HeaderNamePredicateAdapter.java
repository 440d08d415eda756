/*
 * Predicate that tests a header name string with h.a.
 */
package io.bidmachine.media3.datasource;

import d6.l_2;

public final class HeaderNamePredicateAdapter implements l_2 {
    @Override
    public final boolean apply(Object name) {
        return h.a((String) name);
    }
}
