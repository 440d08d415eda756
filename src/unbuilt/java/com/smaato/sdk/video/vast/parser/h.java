/*
 * Consumer over a captured list. Selector 0 appends an incoming Companion to it, and any other
 * selector passes the list with an incoming exception to ViewableImpressionParser.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class h implements Consumer {
    public final int a;
    public final List b;

    public h(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                // The value is cast before it is added, so a value that is not a Companion fails
                // here before the list is touched.
                this.b.add((Companion) obj);
                return;
            default:
                ViewableImpressionParser.a(this.b, (Exception) obj);
                return;
        }
    }
}
