/*
 * NonNullConsumer that takes a ParseResult and passes it, with two lists captured at construction
 * in their given order, to InLineParser for selector 0 or VideoClicksParser for any other value.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class b0_2 implements NonNullConsumer {
    public final int b;
    public final List c;
    public final List d;

    public b0_2(List list, List list2, int i) {
        this.b = i;
        this.c = list;
        this.d = list2;
    }

    @Override
    public final void accept(Object obj) {
        // The cast runs before the switch, so a value that is not a ParseResult fails for either
        // selector.
        ParseResult parseResult = (ParseResult) obj;
        switch (this.b) {
            case 0:
                InLineParser.m(this.c, this.d, parseResult);
                return;
            default:
                VideoClicksParser.c(this.c, this.d, parseResult);
                return;
        }
    }
}
