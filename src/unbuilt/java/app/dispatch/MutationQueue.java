/*
 * Defines a store keyed by integer batch ids that tracks TargetData entries, a set of DocumentKeys
 * per id and one current SnapshotVersion; findBatch returns null when no entry matches the query
 * target.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import collection.DocumentSet;
import firestore.query.QueryTarget;
import model.DocumentKey;
import model.SnapshotVersion;

public interface MutationQueue {
    void addDocs(DocumentSet<DocumentKey> documentSet, int batchId);

    void setSnapshot(SnapshotVersion snapshotVersion);

    int getBatchId();

    void removeBatch(int batchId);

    void addBatch(TargetData targetData);

    void removeBatchEntry(TargetData targetData);

    @Nullable
    TargetData findBatch(QueryTarget queryTarget);

    void removeDocs(DocumentSet<DocumentKey> documentSet, int batchId);

    DocumentSet<DocumentKey> getDocs(int batchId);

    SnapshotVersion getSnapshot();
}
