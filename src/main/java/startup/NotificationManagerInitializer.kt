package startup

import android.app.NotificationManager
import android.content.Context

/** Kind 3: NewGuruActivity's lazy, the notification manager of the activity in [target]. */
class NotificationManagerInitializer(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (target as Context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
