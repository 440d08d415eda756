/*
 * One object that can act as five callback types, each through its own method. accept dispatches a
 * ParseResult to one of four parser helpers by selector, a forwards to ey.j, get calls
 * AdRequest.a, invoke calls tw.e0, and onComplete calls FlutterFirebaseAnalyticsPlugin.m. Every
 * method reads the same two captured objects, d and c, but casts them to different types. An
 * instance therefore works only through the interface whose casts fit what the constructor stored,
 * and calling another method can fail with ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ey;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.tz1;
import com.yandex.mobile.ads.impl.ub_2;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class p_2 implements NonNullConsumer, ey.g.a_2, co0.a_2, LazyValue, OnCompleteListener {
    /**
     * The selector is read only by accept; the other methods ignore it.
     */
    public final int b;
    public final Object d;
    public final Object c;

    /**
     * General constructor. The first object goes to d and the second to c, the reverse of the List
     * constructor's parameter-to-field order.
     */
    public p_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.d = obj;
        this.c = obj2;
    }

    /**
     * Fixes the selector at 1 and stores the first list in c and the second in d, the same
     * c-then-d order in which case 1 reads them.
     */
    public p_2(List list, List list2) {
        this.b = 1;
        this.c = list;
        this.d = list2;
    }

    @Override
    public final List a(int i, tz1 item, int[] values) {
        // Passes d as an ey.c and c as an int array ahead of the three incoming arguments, and
        // returns whatever list ey.j produces.
        return ey.j((ey.c) this.d, (int[]) this.c, i, item, values);
    }

    @Override
    public final void accept(Object obj) {
        List list;
        int i = this.b;
        Object target = this.d;
        final List iconClicks;
        switch (i) {
            case 0:
                list = (List) this.c;
                CompanionParser.j((Companion.Builder) target, list, (ParseResult) obj);
                return;
            case 1:
                // Case 1 ignores the local target and rereads d. With the List constructor, d
                // holds the second list, so it reaches the helper second.
                iconClicks = (List) this.c;
                list = (List) this.d;
                IconClicksParser.d(iconClicks, list, (ParseResult) obj);
                return;
            case 2:
                InLineParser.k((InLine.Builder) target, (List) this.c, (ParseResult) obj);
                return;
            // Selector 3, and any other value outside 0 to 2, treats d as a Linear.Builder.
            default:
                LinearParser.f((Linear.Builder) target, (List) this.c, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        // Needs d to be a String and c a Double; a c of any other type fails the cast here.
        return AdRequest.a((String) this.d, (Double) this.c);
    }

    @Override
    public final void invoke(Object obj) {
        String str = (String) this.c;
        tw.e0((ub_2.a_2) this.d, str, (ub_2) obj);
    }

    @Override
    public final void onComplete(Task task) {
        FlutterFirebaseAnalyticsPlugin.m((FlutterFirebaseAnalyticsPlugin) this.d, (Function1) this.c, task);
    }
}
