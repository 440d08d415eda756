/*
 * Provides an in-memory index manager with no field indexes. Its only state is a map from
 * collection id to the set of parent paths of collections with that id, filled by addParentPath
 * and read by parentPathsOf. Index lookups report NONE, an empty index list or the INITIAL offset,
 * keysForTarget and nextGroupToUpdate return null, and the index maintenance methods do nothing.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import model.SegmentPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MemoryIndexManager implements IndexManager {

    public static final class CollectionParentIndex {

        public final HashMap<String, HashSet<SegmentPath>> parentsByCollection = new HashMap<>();

        /**
         * Requires an odd segment count, i.e. a collection path: rooms/r1/messages (3 segments)
         * stores parent rooms/r1 under messages; returns true only if that parent was not yet
         * recorded.
         */
        public final boolean addPath(SegmentPath path) {
            checks.Conditions.require(path.segments.size() % 2 == 1, "Expected a collection path.");
            String collectionId = path.lastSegment();
            SegmentPath parentPath = (SegmentPath) path.withoutLast();
            HashMap<String, HashSet<SegmentPath>> map = parentsByCollection;
            HashSet<SegmentPath> set = map.get(collectionId);
            if (set == null) {
                set = new HashSet<>();
                map.put(collectionId, set);
            }
            return set.add(parentPath);
        }
    }

    public final CollectionParentIndex collectionParentIndex = new CollectionParentIndex();

    @Override
    public final model.IndexPosition offsetForGroup(String collectionGroup) {
        return model.IndexDefinition.Offsets.INITIAL;
    }

    @Override
    public final IndexManager.IndexType indexTypeFor(firestore.query.QueryTarget target) {
        return IndexManager.IndexType.NONE;
    }

    @Override
    public final Collection<model.IndexDefinition> allIndexes() {
        return Collections.emptyList();
    }

    @Override
    public final List<SegmentPath> parentPathsOf(String collectionId) {
        HashSet hashSet = collectionParentIndex.parentsByCollection.get(collectionId);
        // Returns a copy of the set as a list, so callers cannot change the index through it, and
        // an empty list for an unknown collection id.
        return hashSet != null ? new ArrayList(hashSet) : Collections.emptyList();
    }

    @Override
    @Nullable
    public final List<model.DocumentKey> keysForTarget(firestore.query.QueryTarget target) {
        // Null rather than an empty list, since this manager holds no index entries to match.
        return null;
    }

    @Override
    public final void prepareTarget(firestore.query.QueryTarget target) {
    }

    @Override
    @Nullable
    public final String nextGroupToUpdate() {
        return null;
    }

    @Override
    public final void addParentPath(SegmentPath path) {
        collectionParentIndex.addPath(path);
    }

    @Override
    public final void setGroupOffset(String collectionGroup, model.IndexPosition position) {
    }

    @Override
    public final void addIndex(model.IndexDefinition index) {
    }

    @Override
    public final void updateEntries(collection.SortedMapView<model.DocumentKey, model.Document> documents) {
    }

    @Override
    public final void removeIndex(model.IndexDefinition index) {
    }

    @Override
    public final model.IndexPosition offsetForTarget(firestore.query.QueryTarget target) {
        return model.IndexDefinition.Offsets.INITIAL;
    }

    @Override
    public final void clearIndexes() {
    }

    @Override
    public final void start() {
    }
}
