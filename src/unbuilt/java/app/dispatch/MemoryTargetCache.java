/*
 * Keeps target data and per-target document references in memory. targetsById maps each Target to
 * its TargetData, and removeBatchEntry raises highestTargetId and lastListenSequenceNumber but
 * never lowers them. Document keys added to or removed from a target update both indexes of
 * referenceSet and then the owner store's reference delegate, one call per key. The last remote
 * snapshot version is held as plain set-and-get state.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import collection.DocumentSet;

import firestore.query.Target;

import java.util.HashMap;
import java.util.Iterator;

import model.DocumentKey;
import model.SnapshotVersion;

public final class MemoryTargetCache implements MutationQueue{

    public final MemoryStore owner;

    /**
     * Keyed by Target, so storing data for an equal Target replaces the earlier entry.
     */
    public final HashMap targetsById=new HashMap<>();

    public final ReferenceSet referenceSet=new ReferenceSet();

    public SnapshotVersion lastRemoteSnapshotVersion=SnapshotVersion.NONE;

    public long lastListenSequenceNumber=0;

    /**
     * Starts at 0 and is what getBatchId returns.
     */
    public int highestTargetId;
    public MemoryTargetCache(MemoryStore owner){
        this.owner=owner;
    }
    @Override
    public final void addDocs(DocumentSet<DocumentKey> keys,int targetId){
        ReferenceSet references=this.referenceSet;
        references.getClass();
        Iterator<DocumentKey> keyIterator=keys.iterator();
        while(true){
            // keys.iterator() must return a DocumentSet.SetIterator, since the loop checks its
            // delegate's hasNext directly.
            DocumentSet.SetIterator setIterator=(DocumentSet.SetIterator)keyIterator;
            if(!setIterator.delegate.hasNext()){
                break;
            }
            DocumentKey key=(DocumentKey)setIterator.next();
            SequencedEntry entry=new SequencedEntry(key,targetId);
            // Each insert result replaces the stored collection, and both indexes get the same
            // entry so lookups by key and by target stay in step.
            references.referencesByKey=references.referencesByKey.insert(entry);
            references.referencesByTarget=references.referencesByTarget.insert(entry);
        }
        ReferenceDelegate referenceDelegate=this.owner.referenceDelegate;
        // A second pass over the same keys runs after every entry is in place, calling
        // addReference once per key.
        Iterator<DocumentKey> delegateIterator=keys.iterator();
        while(true){
            DocumentSet.SetIterator setIterator=(DocumentSet.SetIterator)delegateIterator;
            if(!setIterator.delegate.hasNext()){
                return;
            }
            referenceDelegate.addReference((DocumentKey)setIterator.next());
        }
    }

    @Override
    public final void setSnapshot(SnapshotVersion version){
        this.lastRemoteSnapshotVersion=version;
    }
    @Override
    public final int getBatchId(){
        return this.highestTargetId;
    }
    /**
     * Drops every reference held for that id but leaves targetsById and the reference delegate
     * untouched.
     */
    @Override
    public final void removeBatch(int batchId){
        this.referenceSet.removeReferencesForTarget(batchId);
    }
    @Override
    public final void addBatch(TargetData targetData){
        // Storing happens in removeBatchEntry.
        this.removeBatchEntry(targetData);
    }
    @Override
    public final void removeBatchEntry(TargetData target){
        this.targetsById.put(target.target,target);
        int targetId=target.targetId;
        // Example: storing id 7 with sequence number 12 when the fields hold 5 and 20 gives
        // highestTargetId 7 while lastListenSequenceNumber stays 20.
        if(targetId>this.highestTargetId){
            this.highestTargetId=targetId;
        }
        long sequenceNumber=target.sequenceNumber;
        if(sequenceNumber>this.lastListenSequenceNumber){
            this.lastListenSequenceNumber=sequenceNumber;
        }
    }
    @Override
    @Nullable
    public final TargetData findBatch(Target target){
        // Returns null for a Target that was never stored.
        return(TargetData)this.targetsById.get(target);
    }
    @Override
    public final void removeDocs(DocumentSet<DocumentKey> keys,int targetId){
        ReferenceSet references=this.referenceSet;
        references.getClass();
        Iterator<DocumentKey> keyIterator=keys.iterator();
        while(true){
            DocumentSet.SetIterator setIterator=(DocumentSet.SetIterator)keyIterator;
            if(!setIterator.delegate.hasNext()){
                break;
            }
            DocumentKey key=(DocumentKey)setIterator.next();
            SequencedEntry entry=new SequencedEntry(key,targetId);
            // Removes the same key and target pairs from both indexes, mirroring addDocs, and
            // removeReference then runs once per key.
            references.referencesByKey=references.referencesByKey.remove(entry);
            references.referencesByTarget=references.referencesByTarget.remove(entry);
        }
        ReferenceDelegate referenceDelegate=this.owner.referenceDelegate;
        Iterator<DocumentKey> delegateIterator=keys.iterator();
        while(true){
            DocumentSet.SetIterator setIterator=(DocumentSet.SetIterator)delegateIterator;
            if(!setIterator.delegate.hasNext()){
                return;
            }
            referenceDelegate.removeReference((DocumentKey)setIterator.next());
        }
    }
    @Override
    public final DocumentSet<DocumentKey> getDocs(int targetId){
        return this.referenceSet.referencesForTarget(targetId);
    }
    @Override
    public final SnapshotVersion getSnapshot(){
        return this.lastRemoteSnapshotVersion;
    }
}
