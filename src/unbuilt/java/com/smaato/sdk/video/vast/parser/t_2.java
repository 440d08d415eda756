/*
 * NonNullConsumer that casts its argument to ParseResult and forwards it, with two captured lists
 * in constructor order, to IconParser.e for selector 0 or VerificationParser.d for any other
 * selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class t_2 implements NonNullConsumer {
    public final int b;
    public final List c;
    public final List d;

    public t_2(List list, List list2, int i) {
        this.b = i;
        this.c = list;
        this.d = list2;
    }

    @Override
    public final void accept(Object obj) {
        // A wrong argument type fails on this cast before either helper runs.
        ParseResult parseResult = (ParseResult) obj;
        switch (this.b) {
            case 0:
                IconParser.e(this.c, this.d, parseResult);
                return;
            default:
                VerificationParser.d(this.c, this.d, parseResult);
                return;
        }
    }
}
