/*
 * Consumer over a captured ArrayList with three behaviours: selector 0 forwards an exception to
 * AdvertiserParser, 1 appends an incoming ParseError directly, and any other value forwards an
 * exception to TrackingParser.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class e implements Consumer {
    public final int a;
    public final ArrayList b;

    public e(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                AdvertiserParser.b(this.b, (Exception) obj);
                return;
            case 1:
                // Case 1 expects a ParseError rather than an Exception, so the kind of value
                // passed in must match the selector.
                this.b.add((ParseError) obj);
                return;
            default:
                TrackingParser.b(this.b, (Exception) obj);
                return;
        }
    }
}
