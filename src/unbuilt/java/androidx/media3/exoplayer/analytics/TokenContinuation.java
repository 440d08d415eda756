/*
 * Holds a target and an integer and acts as either an analytics listener event or a task
 * continuation. As an event it passes the integer to the collector together with the event time
 * held in target. As a continuation it treats the target as a credentials provider and the integer
 * as the token counter value from when the request started, so it can discard results that a later
 * token change has made stale.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import auth.AuthCredentialsProvider;
import logging.IndexLog;
import token.TokenResult;

public final class TokenContinuation implements ListenerSet.Event, Continuation
{
    public final Object target;
    public final int id;
    
    public TokenContinuation(final Object target, final int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void invoke(final Object listener) {
        DefaultAnalyticsCollector.e((AnalyticsListener.EventTime) this.target, this.id, (AnalyticsListener) listener);
    }

    @Override
    public Object then(final Task task) {
        final AuthCredentialsProvider target = (AuthCredentialsProvider) this.target;
        final int id = this.id;
        // Locking the provider keeps its counter from changing between the comparison and the
        // choice of result.
        synchronized (target) {
            // Example: a request started at counter 3 whose result arrives after the counter moved
            // to 4 is discarded, and a fresh getToken() task is returned instead.
            if (id != target.tokenCounter) {
                IndexLog.log("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return target.getToken();
            }
            if (task.isSuccessful()) {
                // A successful task yields a completed task holding only the token field; a failed
                // one yields a task carrying the same exception.
                return Tasks.forResult(((TokenResult)task.getResult()).token);
            }
            return Tasks.forException(task.getException());
        }
    }
}
