/*
 * Consumer that hands an incoming exception and the captured ArrayList to IconParser.c for
 * selector 0 and to VastTreeParser.c for every other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class z_2 implements Consumer {
    public final int a;
    /**
     * Held by reference rather than copied, so the helpers work on the same list the caller built.
     */
    public final ArrayList b;

    public z_2(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                IconParser.c(this.b, (Exception) obj);
                return;
            default:
                VastTreeParser.c(this.b, (Exception) obj);
                return;
        }
    }
}
