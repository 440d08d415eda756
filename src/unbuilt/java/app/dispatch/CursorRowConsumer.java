/*
 * Acts as a per-row cursor callback: column 0 holds an integer id and column 1 a blob, and each
 * new id is decoded by the LocalStore into a MutationBatch.
 */
package app.dispatch;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;

import mutation.MutationBatch;

import util.Consumer;

// Decodes each cursor row (id, blob) once per id and collects the results.
public final class CursorRowConsumer implements Consumer {
    public final LocalStore store;
    /**
     * Both collections belong to the caller, so sharing one set across consumers skips ids already
     * seen in earlier queries.
     */
    public final HashSet seenIds;
    public final ArrayList results;

    public CursorRowConsumer(LocalStore store, HashSet seenIds, ArrayList results) {
        this.store = store;
        this.seenIds = seenIds;
        this.results = results;
    }

    @Override
    public final void accept(Object obj) {
        Cursor cursor = (Cursor) obj;
        LocalStore localStore = this.store;
        // Acts as a null check, throwing NullPointerException before any row is read.
        localStore.getClass();
        int id = cursor.getInt(0);
        Integer itemId = id;
        HashSet hashSet = this.seenIds;
        // If id 5 appears on two rows, the second row is skipped without its blob being read.
        if (!hashSet.contains(itemId)) {
            hashSet.add(id);
            MutationBatch entry = localStore.decodeBatch(id, cursor.getBlob(1));
            this.results.add(entry);
        }
    }
}
