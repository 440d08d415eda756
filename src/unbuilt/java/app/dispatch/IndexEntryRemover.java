/*
 * Deletes the index_entries row for each IndexEntry it is given, matching all five columns: the
 * entry's index id, array value and directional value, the store's uid, and the captured
 * document's key path as a string.
 */
package app.dispatch;

public final class IndexEntryRemover implements support.Consumer {

    public final SqlIndexStore persistence;
    public final model.Document documentKey;

    public IndexEntryRemover(SqlIndexStore persistence, model.Document documentKey) {
        this.persistence = persistence;
        this.documentKey = documentKey;
    }

    @Override
    public final void accept(Object obj) {
        index.IndexEntry entry = (index.IndexEntry) obj;
        SqlIndexStore store = this.persistence;
        store.getClass();
        store.db.execute(
            "DELETE FROM index_entries WHERE index_id = ? AND uid = ? AND array_value = ? AND directional_value = ? AND document_key = ?",
            new Object[]{
                entry.indexId(),
                store.uid,
                entry.arrayValue(),
                entry.directionalValue(),
                documentKey.getKey().path.asString()
            });
    }
}
