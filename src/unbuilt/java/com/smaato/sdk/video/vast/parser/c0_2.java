/*
 * Consumer that routes an incoming exception, paired with the captured ArrayList, to InLineParser
 * for selector 0 and to VideoClicksParser for every other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class c0_2 implements Consumer {
    public final int a;
    /**
     * The field stores the caller's list by reference rather than a copy, so the helpers work on
     * that same list.
     */
    public final ArrayList b;

    public c0_2(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                InLineParser.c(this.b, (Exception) obj);
                return;
            default:
                VideoClicksParser.a(this.b, (Exception) obj);
                return;
        }
    }
}
