/*
 * Comparator whose ordering depends on kind. Kind 0 orders SequencedEntry objects by priority and
 * then by document key, and kind 1 orders ranked-list entries by their item's rank. Kinds 2 and
 * above hand both arguments to static comparison helpers on other types.
 */
package app.dispatch;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;

import ranking.RankedList;

import util.Comparisons;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SequencedEntry sequencedEntry = (SequencedEntry) obj;
                SequencedEntry sequencedEntry2 = (SequencedEntry) obj2;
                int result = Comparisons.compareInts(sequencedEntry.priority, sequencedEntry2.priority);
                // Example: priorities 1 and 2 give a negative result at once; equal priorities
                // fall through to the keys, so two entries tie only when both fields match.
                return result != 0 ? result : sequencedEntry.batch.compareTo(sequencedEntry2.batch);
            case 1:
                // Integer.compare cannot overflow the way subtracting two ranks could.
                return Integer.compare(((RankedList.Entry) obj).item.rank, ((RankedList.Entry) obj2).item.rank);
            case 2:
                return CsmRemoteSource.a((Network) obj, (Network) obj2);
            default:
                return ANRHandler.a((InstrumentData) obj, (InstrumentData) obj2);
        }
    }
}
