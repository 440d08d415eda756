/*
 * Consumer that sends an incoming exception and the captured list to one of three parser helpers:
 * InLineParser for selector 0, ViewableImpressionParser for 1, and WrapperParser for any other
 * value.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class d0_2 implements Consumer {
    public final int a;
    public final List b;

    public d0_2(List list, int i) {
        this.a = i;
        this.b = list;
    }

    @Override
    public final void accept(Object obj) {
        // A selector of 2, or any other value besides 0 and 1, reaches WrapperParser.
        switch (this.a) {
            case 0:
                InLineParser.l(this.b, (Exception) obj);
                return;
            case 1:
                ViewableImpressionParser.e(this.b, (Exception) obj);
                return;
            default:
                WrapperParser.h(this.b, (Exception) obj);
                return;
        }
    }
}
