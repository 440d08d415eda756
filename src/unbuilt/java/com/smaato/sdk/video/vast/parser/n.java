/*
 * Consumer over a captured list. Selector 0 appends an incoming ParseError directly, and any other
 * value passes the list and an incoming exception to VerificationParser.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class n implements Consumer {
    public final int a;
    public final List b;

    public n(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 is treated differently; every other selector value takes the VerificationParser
        // branch.
        switch (this.a) {
            case 0:
                this.b.add((ParseError) obj);
                return;
            default:
                VerificationParser.a(this.b, (Exception) obj);
                return;
        }
    }
}
