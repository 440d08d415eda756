/*
 * Consumer over a captured list. Selector 0 appends every element of an incoming list to it, and
 * any other selector hands the list and an incoming exception to VastTreeParser.e.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class b implements Consumer {
    public final int a;
    public final List b;

    public b(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        List list;
        switch (this.a) {
            case 0:
                list = (List) obj;
                List list2 = this.b;
                // A null incoming list makes addAll throw NullPointerException, and an empty one
                // leaves the captured list unchanged.
                list2.addAll(list);
                return;
            default:
                VastTreeParser.e(this.b, (Exception) obj);
                return;
        }
    }
}
