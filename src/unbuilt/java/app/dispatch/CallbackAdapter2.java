/*
 * Carries a kind code and two captured values, owner and extra, so that one object can be
 * registered as a listener, consumer, completion callback or continuation. Each callback casts
 * owner and extra to the types its use expects, then either forwards them with its own argument to
 * a helper or, in apply, evaluates a filter; only accept and invoke branch on kind. The casts are
 * unchecked, so the creator must pair the interface it registers this under with matching owner
 * and extra types, or a ClassCastException is thrown when the callback fires.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.b30;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ls0;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

import firestore.query.QueryInfo;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;

import java.util.List;
import java.util.Set;

import model.Document2;
import remote.CallProvider;
import rpc.CallChannel;
import rpc.CallMethod;
import util.SdkListener;

/**
 * Adapts one pair of captured values to several callback interfaces; {@code kind} selects the
 * action where an interface is shared by more than one use.
 */
public final class CallbackAdapter2 implements SdkListener, com.applovin.impl.d.b, OnCompleteListener, NonNullConsumer, co0.a_2, Continuation, Executable {
    /**
     * kind is read only by accept, where 3 selects creative, 4 icon and any other value wrapper
     * parsing, and by invoke, where 6 is set apart from every other value.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public CallbackAdapter2(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // com.applovin.impl.d.b
    public void a(Activity activity) {
        MaxDebuggerAdUnitWaterfallsListActivity maxDebuggerAdUnitWaterfallsListActivity = (MaxDebuggerAdUnitWaterfallsListActivity) activity;
        com.applovin.impl.m_2 adUnit = (com.applovin.impl.m_2) this.owner;
        com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) this.extra;
        com.applovin.impl.p_2.c(adUnit, sdk, maxDebuggerAdUnitWaterfallsListActivity);
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object value) {
        int kind = this.kind;
        ParseResult parseResult = (ParseResult) value;
        Object extra = this.extra;
        Object owner = this.owner;
        // Each parser helper gets the builder being filled from owner, the List held in extra and
        // the ParseResult just produced; a kind of 0 or 5 therefore reaches the wrapper parser.
        switch (kind) {
            case 3:
                CreativeParser.d((Creative.Builder) owner, (List) extra, parseResult);
                return;
            case 4:
                IconParser.f((Icon.Builder) owner, (List) extra, parseResult);
                return;
            default:
                WrapperParser.b((Wrapper.Builder) owner, (List) extra, parseResult);
                return;
        }
    }

    @Override // util.SdkListener
    public Object apply(Object value) {
        Document2 document2 = (Document2) value;
        QueryInfo queryInfo = (QueryInfo) this.owner;
        boolean included;
        // A document passes if it matches the query or, failing that, if its key is in the Set
        // held in extra; e.g. a non-matching document whose key is listed still yields true,
        // returned boxed as Boolean.
        if (!queryInfo.matches(document2)) {
            included = ((Set) this.extra).contains(document2.key);
        } else {
            included = true;
        }
        return included;
    }

    @Override // io.bidmachine.util.Executable
    public void execute(Object value) {
        FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) value;
        FullScreenAd fullScreenAd = (FullScreenAd) this.owner;
        PrivacySheetParams privacySheetParams = (PrivacySheetParams) this.extra;
        FullScreenAd.n(fullScreenAd, privacySheetParams, fullScreenAdListener);
    }

    @Override // io.bidmachine.util.Executable
    public boolean executeSafely(Object value) {
        return io.bidmachine.util.a_2.a(this, value);
    }

    @Override // com.yandex.mobile.ads.impl.co0.a_2
    public void invoke(Object value) {
        int kind = this.kind;
        ub_2 event = (ub_2) value;
        Object extra = this.extra;
        Object owner = this.owner;
        // Kind 6 reads extra as ls0 and calls tw.S; every other kind reads it as b30 and calls
        // tw.E, both with owner and the event.
        switch (kind) {
            case 6:
                tw.S((ub_2.a_2) owner, (ls0) extra, event);
                break;
            default:
                tw.E((ub_2.a_2) owner, (b30) extra, event);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        com.google.firebase.messaging.h.b((com.google.firebase.messaging.h) this.owner, (Intent) this.extra, task);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        CallProvider callProvider = (CallProvider) this.owner;
        // getClass() throws early on a null provider, before the prior task's result is read.
        callProvider.getClass();
        // getResult throws when the prior task failed, so that failure fails the task this
        // continuation produces; on success the new call is wrapped in an already-completed task.
        return Tasks.forResult(((CallChannel) task.getResult()).newCall((CallMethod) this.extra, callProvider.options));
    }
}
