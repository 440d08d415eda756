/*
 * Consumer that sends an incoming exception and the captured list to IconClicksParser for selector
 * 0, InLineParser for 1, and LinearParser for 2 or any other value.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class s_2 implements Consumer {
    /**
     * Fixed at construction and checked on every call.
     */
    public final int a;
    public final List b;

    public s_2(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                IconClicksParser.b(this.b, (Exception) obj);
                return;
            case 1:
                InLineParser.i(this.b, (Exception) obj);
                return;
            default:
                LinearParser.h(this.b, (Exception) obj);
                return;
        }
    }
}
