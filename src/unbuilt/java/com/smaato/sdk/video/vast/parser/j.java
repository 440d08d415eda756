/*
 * Consumer that forwards an incoming exception, together with the captured ArrayList, to
 * CompanionAdsParser for selector 0, ExtensionParser for 1, and MediaFileParser for any other
 * selector.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;

public final class j implements Consumer {
    public final int a;
    public final ArrayList b;

    public j(ArrayList arrayList, int i) {
        this.a = i;
        this.b = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                CompanionAdsParser.a(this.b, (Exception) obj);
                return;
            case 1:
                ExtensionParser.b(this.b, (Exception) obj);
                return;
            // Reached by selector 2 and by any value other than 0 or 1, including negative ones.
            default:
                MediaFileParser.c(this.b, (Exception) obj);
                return;
        }
    }
}
