/*
 * Static one-call wrappers that build a media session remote user record and test a slice item for
 * the authentication-action pending-intent hint.
 */
package app.compat;

import android.app.slice.SliceItem;
import android.media.session.MediaSessionManager;

public final class MediaSessionHelper {

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(int pid, int uid, String packageName) {
        // The constructor takes packageName, pid, uid in that order, so the incoming pid, uid,
        // packageName arguments are reordered here.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static boolean hasAuthActionPendingIntentHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }
}
