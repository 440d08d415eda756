/*
 * Answers a filtered query from a secondary index, returning null when the query has no filters or
 * no index covers it. executeQuery loads the documents for the indexed keys, re-filters them with
 * filterMatches, retries without the limit when isResultIncomplete flags a possible gap, and
 * otherwise merges them over the documents read past the index offset. targetIndex and
 * indexManager have no initial values here and must be set before executeQuery is called.
 */
package app.dispatch;

import firestore.query.QueryInfo;
import firestore.query.QueryTarget;

import model.Document;
import model.DocumentKey;
import model.IndexOffset;
import model.SnapshotVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import collection.DocumentMap;
import collection.DocumentSet;

public final class QueryPlanner {
    public boolean hasPendingWrites;
    public boolean isCached;
    public IndexManager targetIndex;
    public DocumentSource indexManager;

    public static DocumentSet filterMatches(QueryInfo queryInfo, DocumentMap<DocumentKey, Document> documentMap) {
        // Starts empty and ordered by the query's comparator; the set returned by insert is kept
        // each time, and non-matching documents are dropped.
        DocumentSet documentSet = new DocumentSet(Collections.emptyList(), queryInfo.comparator());
        Iterator iterator = documentMap.iterator();
        while (iterator.hasNext()) {
            Document document = (Document) ((Map.Entry) iterator.next()).getValue();
            if (queryInfo.matches(document)) {
                documentSet = documentSet.insert(document);
            }
        }
        return documentSet;
    }

    /**
     * For a limit query, tells whether the indexed result may be missing documents and the
     * query has to run without its limit.
     */
    public static boolean isResultIncomplete(QueryInfo queryInfo, int indexedCount, DocumentSet documentSet, SnapshotVersion snapshotVersion) {
        Document lastDocument;
        if (!(queryInfo.limit != -1)) {
            return false;
        }
        // A mismatch means some indexed documents failed the full filter, so the limit may need
        // documents the index never returned; e.g. 3 indexed keys but 2 matches gives true.
        if (indexedCount != documentSet.map.size()) {
            return true;
        }
        // The boundary document is the largest in sort order for limit-to-first and the smallest
        // otherwise; an empty set has none and yields false.
        if (queryInfo.limitType == QueryInfo.LimitType.LIMIT_TO_FIRST) {
            lastDocument = (Document) documentSet.map.maxKey();
        } else {
            lastDocument = (Document) documentSet.map.minKey();
        }
        if (lastDocument == null) {
            return false;
        }
        return lastDocument.hasPendingWrites() || lastDocument.getVersion().compareTo(snapshotVersion) > 0;
    }

    public final DocumentMap<DocumentKey, Document> executeQuery(QueryInfo queryInfo) {
        List benchmarkStart;
        if (queryInfo.isUnfiltered()) {
            return null;
        }
        QueryTarget target = queryInfo.toTarget();
        IndexManager.IndexType indexType = targetIndex.indexTypeFor(target);
        IndexManager.IndexType noIndex = IndexManager.IndexType.NONE;
        if (indexType.equals(noIndex)) {
            return null;
        }
        // A limited query on a partial index skips straight to the retry. The retry passes limit
        // -1, so isResultIncomplete returns false there and recursion stops after one extra call.
        if (!(queryInfo.limit != -1) || !indexType.equals(IndexManager.IndexType.PARTIAL)) {
            DocumentSource documentSource = this.indexManager;
            benchmarkStart = targetIndex.matchingKeys(target);
            assertions.Assert.isTrue(benchmarkStart != null, "index manager must return results for partial and full indexes.");
            DocumentMap<DocumentKey, Document> documents = documentSource.getDocuments(benchmarkStart);
            IndexOffset indexOffset = targetIndex.offsetFor(target);
            DocumentSet matchingDocuments = filterMatches(queryInfo, documents);
            if (isResultIncomplete(queryInfo, ((ArrayList) benchmarkStart).size(), matchingDocuments, indexOffset.readTime)) {
                return executeQuery(queryInfo.withLimit(-1L));
            }
            DocumentMap<DocumentKey, Document> result = this.indexManager.getDocumentsMatchingQuery(queryInfo, indexOffset, null);
            // Indexed matches are inserted last, so each replaces any same-key entry from the
            // source's result.
            for (Object item : matchingDocuments) {
                Document document = (Document) item;
                result = result.insert(document.getKey(), document);
            }
            return result;
        }
        return executeQuery(queryInfo.withLimit(-1L));
    }
}
