/*
 * Callable whose value field selects the work: 0 returns DataSourceBitmapLoader.c for a loader and
 * byte array, others evaluate an event.
 */
package io.bidmachine.media3.datasource;

import app.dispatch.i0_2;
import app.dispatch.i1_2;

import java.util.concurrent.Callable;

import firestore.query.c0_2;
import firestore.query.q0_2;
import firestore.query.r0;
import firestore.query.r_2;

public final class BitmapLoaderCallable implements Callable {

    public final Object first;
    public final Object second;
    // Selects which computation this instance performs.
    public final int value;

    public BitmapLoaderCallable(int value, Object first, Object second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.value) {
            case 0:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.first, (byte[]) this.second);
            default:
                // The default path asks g_3.b for a pair with the event and true, builds a q0_2
                // from the event and the pair's b, feeds the pair's a through c and then a, and
                // returns that result's a as r0.
                i0_2 listenTarget = ((r_2) this.first).g_3;
                c0_2 event = (c0_2) this.second;
                i1_2 pair = listenTarget.b(event, true);
                q0_2 evaluator = new q0_2(event, (l7.e) pair.b);
                return (r0) evaluator.a(evaluator.c((l7.c) pair.a, null), null, false).a;
        }
    }
}
