/*
 * Carries a selector, one object and a boolean for two event listeners and a success callback.
 * invoke() picks by kind: 0 passes the EventTime and the flag to DefaultAnalyticsCollector.S, and
 * any other value passes a ub_2.a_2 and the flag to tw.u. onSuccess() ignores kind, treats first
 * as a Context and stores the flag in the preferences that w_2.a returns.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.w_2;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub_2;

public final class t_2 implements ListenerSet.Event, OnSuccessListener, co0.a_2 {
    // Selects which listener body invoke() runs.
    public final int kind;
    public final Object first;
    public final boolean enabled;

    public t_2(int kind, Object first, boolean enabled) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) first, enabled, analyticsListener);
                return;
            }
            default: {
                ub_2 mediaEvent = (ub_2) obj;
                tw.u((ub_2.a_2) first, enabled, mediaEvent);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be Void or null; any other type throws ClassCastException before
        // anything is written.
        Void ignored = (Void) obj;
        SharedPreferences.Editor editor = w_2.a((Context) first).edit();
        editor.putBoolean("proxy_retention", enabled);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight afterwards already sees the new value.
        editor.apply();
    }
}
