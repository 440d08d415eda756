/*
 * Carries one slot id into two callbacks: a bid signal result is stored in
 * AmazonBidLoadingAdapter's shared map under that id, and the lazy get() looks up a value for the
 * same id through VisibilityTrackerImpl.
 */
package app.ads.bidding;

import com.google.ads.mediation.amazon.AmazonBidLoadingAdapter;
import com.google.ads.mediation.amazon.AmazonBidSignalCollector;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

public final class SlotBidCallback implements AmazonBidSignalCollector.c, LazyValue {

    public final String slotId;

    public SlotBidCallback(String str) {
        this.slotId = str;
    }

    @Override
    public void a(String value) {
        HashMap map = AmazonBidLoadingAdapter.d;
        // The map is a shared static, so writes lock on it; a later signal for the same slot
        // replaces the earlier one.
        synchronized (map) {
            map.put(slotId, value);
        }
    }

    @Override
    public Object get() {
        return VisibilityTrackerImpl.e(slotId);
    }
}
