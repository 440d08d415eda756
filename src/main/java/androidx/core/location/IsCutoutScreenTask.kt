package androidx.core.location

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** is_cutout_screen (kind 23): whether the screen has a display cutout. */
class IsCutoutScreenTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        (argument as MethodChannel.Result).success((target as PlatformDataPlugin).is_cutout_screen())
    }
}
