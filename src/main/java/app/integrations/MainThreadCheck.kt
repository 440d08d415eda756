/*
 * Returns true only when the caller is not on the main looper's thread.
 */
package app.integrations

import android.os.Looper

object MainThreadCheck : () -> Boolean {
    override operator fun invoke(): Boolean = !Looper.getMainLooper().isCurrentThread()
}
