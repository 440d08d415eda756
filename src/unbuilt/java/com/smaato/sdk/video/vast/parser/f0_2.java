/*
 * Consumer that passes an incoming exception and the captured ArrayList to LinearParser for
 * selector 0 and to UniversalAdIdParser for any other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class f0_2 implements Consumer {
    public final int a;
    /**
     * Read on every call but final, so an instance always takes the same branch.
     */
    public final ArrayList b;

    public f0_2(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                LinearParser.d(this.b, (Exception) obj);
                return;
            default:
                UniversalAdIdParser.a(this.b, (Exception) obj);
                return;
        }
    }
}
