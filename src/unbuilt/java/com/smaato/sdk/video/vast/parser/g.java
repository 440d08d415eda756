/*
 * NonNullConsumer that casts its argument to ParseResult and forwards it, with two captured lists
 * kept in constructor order, to ArrayXmlClassParser for selector 0 or to WrapperParser otherwise.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class g implements NonNullConsumer {
    public final int b;
    public final List c;
    public final List d;

    /**
     * The selector comes last in the parameter list but is stored first, and the two lists keep
     * their given order when forwarded.
     */
    public g(List list, List list2, int i) {
        this.b = i;
        this.c = list;
        this.d = list2;
    }

    @Override
    public final void accept(Object obj) {
        ParseResult parseResult = (ParseResult) obj;
        switch (this.b) {
            case 0:
                ArrayXmlClassParser.c(this.c, this.d, parseResult);
                return;
            default:
                WrapperParser.g(this.c, this.d, parseResult);
                return;
        }
    }
}
