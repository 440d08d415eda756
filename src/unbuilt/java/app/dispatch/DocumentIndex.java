/*
 * Declares a document index organized by target id: documents are added per target and dropped
 * with removeTarget, and lookups go by key, by query and target, by key set or by batch, returning
 * raw HashMaps.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.TreeSet;

import model.DocumentKey;
import model.QueryPath;

import mutation.DocumentMetadata;

public interface DocumentIndex {
    void addDocuments(int targetId,HashMap documents);

    void removeTarget(int targetId);

    @Nullable
    DocumentMetadata getDocumentMetadata(DocumentKey key);

    HashMap getDocumentsMatchingQuery(QueryPath query,int targetId);

    HashMap getDocumentsByKeys(TreeSet keys);
    HashMap getKeysByBatch(int batchId,int idGeneration,String queryTargetId);

}
