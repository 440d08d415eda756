/*
 * Consumer that forwards an incoming exception with the captured list to IconParser.g for selector
 * 0 and to WrapperParser.i for every other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class x_2 implements Consumer {
    public final int a;
    public final List b;

    public x_2(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // Both branches need the argument to be an Exception; any other type fails the
                // cast.
                IconParser.g(this.b, (Exception) obj);
                return;
            default:
                WrapperParser.i(this.b, (Exception) obj);
                return;
        }
    }
}
