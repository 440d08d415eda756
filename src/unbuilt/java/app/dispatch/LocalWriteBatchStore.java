/*
 * Declares a store of mutation batches with start and shutdown, lookups by batch id, creation from
 * a local write time plus base and user mutations, acknowledgement with a stream token, removal
 * and queries by key set, keeping the last stream token alongside.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mutation.MutationBatch;

public interface LocalWriteBatchStore {
    @Nullable
    MutationBatch getBatch(int batchId);
    @Nullable
    MutationBatch getBatchByKey(int batchId);
    void start();
    void shutdown();
    ByteString getLastStreamToken();
    void setLastStreamToken(ByteString token);
    List<MutationBatch> getAllBatches();
    int getHighestBatchId();
    MutationBatch createBatch(Timestamp localWriteTime,ArrayList baseMutations,List mutations);
    void acknowledgeBatch(MutationBatch batch,ByteString streamToken);
    void removeBatch(MutationBatch batch);
    ArrayList getBatchesForKeys(Set keys);
}
