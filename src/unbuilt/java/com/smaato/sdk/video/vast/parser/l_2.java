/*
 * NonNullConsumer that casts its argument to ParseResult and hands it, with two lists captured in
 * constructor order, to CompanionParser.b for selector 0 or CompanionParser.f for any other value.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class l_2 implements NonNullConsumer {
    public final int b;
    public final List c;
    public final List d;

    public l_2(List list, List list2, int i) {
        this.b = i;
        this.c = list;
        this.d = list2;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches receive the same three arguments in the same order; only the helper
        // differs.
        ParseResult parseResult = (ParseResult) obj;
        switch (this.b) {
            case 0:
                CompanionParser.b(this.c, this.d, parseResult);
                return;
            default:
                CompanionParser.f(this.c, this.d, parseResult);
                return;
        }
    }
}
