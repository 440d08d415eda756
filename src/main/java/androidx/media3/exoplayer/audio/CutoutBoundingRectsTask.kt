/*
 * Replies on a method channel with the rectangles of the current activity's display cutout, each
 * turned into a map of its four edges.
 */
package androidx.media3.exoplayer.audio

import android.os.Build
import android.util.Log

import guru.platform.PlatformDataPlugin

import io.flutter.plugin.common.MethodChannel

/** get_cutout_bounding_rects (kind 16): the display cutout's rectangles, each as four edges. */
class CutoutBoundingRectsTask(@JvmField val type: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {
    override fun run() {
        // Display cutout bounds are only available from API 28 on.
        val cutoutInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (target as PlatformDataPlugin).activity?.window?.decorView?.rootWindowInsets?.displayCutout?.boundingRects?.toList() ?: emptyList()
        } else {
            // Before API 28 the reply is an empty list, and it is also empty when there is no
            // activity, window, insets or cutout.
            emptyList()
        }
        Log.d("PDC", "cutoutInsets:$cutoutInsets")
        val result = cutoutInsets.map {
            // Edges are widened to doubles; for example, a Rect(0, 0, 100, 80) gives top 0.0,
            // bottom 80.0, left 0.0 and right 100.0.
            mapOf(
                "top" to it.top.toDouble(),
                "bottom" to it.bottom.toDouble(),
                "left" to it.left.toDouble(),
                "right" to it.right.toDouble(),
            )
        }.toList()

        (argument as MethodChannel.Result).success(result)
    }
}
