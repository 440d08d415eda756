/*
 * Persistence task that, when run, asks its database to post a kind-0 DispatchRunnable named
 * "build overlays" that performs the overlay rebuild.
 */
package app.dispatch;

public final class OverlayBuildTask implements PersistenceTask {
    public final MutationDatabase database;

    public OverlayBuildTask(MutationDatabase mutationDatabase) {
        this.database = mutationDatabase;
    }

    @Override
    public final void run() {
        final DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0);
        this.database.postTask("build overlays", dispatchRunnable);
    }
}
