/*
 * Consumer that forwards an incoming exception, together with the captured ArrayList, to
 * AdSystemParser when the selector is 0 and to CompanionParser for any other selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class c implements Consumer {
    /**
     * Fixed at construction. Only 0 is treated differently, so every other value behaves the same.
     */
    public final int a;
    public final ArrayList b;

    public c(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                AdSystemParser.a(this.b, (Exception) obj);
                return;
            default:
                CompanionParser.d(this.b, (Exception) obj);
                return;
        }
    }
}
