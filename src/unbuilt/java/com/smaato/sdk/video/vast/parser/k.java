/*
 * Consumer over a captured list. Selector 0 appends an incoming String, and any other selector
 * sends the list and an incoming exception to CompanionParser.e.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class k implements Consumer {
    public final int a;
    public final List b;

    public k(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // The cast runs first, so a value that is not a String fails with
                // ClassCastException before anything is added.
                this.b.add((String) obj);
                return;
            default:
                CompanionParser.e(this.b, (Exception) obj);
                return;
        }
    }
}
