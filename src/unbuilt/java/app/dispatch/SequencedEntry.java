/*
 * Immutable pair of a document key and an int priority; SORT_COMPARATOR orders these by priority
 * first, then by key.
 */
package app.dispatch;

import model.DocumentKey;

public final class SequencedEntry {
    public static final EntryComparator ENTRY_COMPARATOR = new EntryComparator(0);
    public static final SortComparator SORT_COMPARATOR = new SortComparator(0);
    public final DocumentKey batch;
    public final int priority;

    public SequencedEntry(DocumentKey batch, int priority) {
        this.batch = batch;
        this.priority = priority;
    }
}
