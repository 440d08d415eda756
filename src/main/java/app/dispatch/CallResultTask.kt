/*
 * Replies true unless the plugin context's package manager fails to find the named package.
 */
package app.dispatch

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** is_app_installed (variant 7): whether the package "package_name" is installed. */
class CallResultTask(val host: Any, val command: Any, val commandAux: Any, val variant: Int) : Runnable {
    override fun run() {
        // A missing "package_name" argument is looked up as the empty string.
        val packageName = (host as MethodCall).argument<String>("package_name") ?: ""
        Log.d("PDC", "isAppInstalled:$packageName")
        // The plugin must hold a context; otherwise !! throws and no reply is sent.
        val context: Context = (commandAux as PlatformDataPlugin).context!!
        val packageManager = context.packageManager
        var installed = true
        try {
            packageManager.getPackageInfo(packageName, 1)
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        (command as MethodChannel.Result).success(installed)
    }
}
