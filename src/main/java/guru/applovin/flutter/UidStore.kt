package guru.applovin.flutter

import android.app.Activity

import java.util.concurrent.atomic.AtomicReference

/** The ad plug-in's shared state: its activity and the UID2 token sent with ad requests. */
object UidStore {
    val attachedActivity = AtomicReference<Activity?>(null)

    @Volatile
    var uid2Token: String? = null
}
