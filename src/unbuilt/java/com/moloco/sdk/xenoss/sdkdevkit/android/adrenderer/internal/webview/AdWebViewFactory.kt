/*
 * Turns a nine-argument view factory into a (Context) -> View function by capturing the WebView,
 * renderer id, close flag, state, settings and close action. On each invoke, it wraps the close
 * action in a guard that reads canClose. It then builds the view with DefaultCornerRadius and
 * false passed in the isFullscreen slot.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.rendering.AdRenderEvent
import kotlinx.coroutines.flow.MutableStateFlow

internal class AdWebViewFactory(
    private val viewFactory: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdRenderEvent) -> Unit, () -> Unit, AdRenderConfig, Dp, Boolean) -> View,
    private val webView: WebView,
    private val rendererId: Int,
    private val canClose: MutableStateFlow<Boolean>,
    private val rendererState: StaticRendererState,
    private val rendererSettings: AdRendererSettings,
    private val onClose: StaticRendererAction,
) : (Context) -> View {

    /**
     * Builds the ad view through [viewFactory]; its close callback only fires while [canClose] is true.
     */
    override fun invoke(context: Context): View {
        // The flag is checked when the callback fires, not when it is built, so a flag that turns
        // true after view creation still lets the close through.
        val onCloseWithCanClose: () -> Unit = {
            if (canClose.value) {
                onClose()
            }
        }
        // The last argument fills the isFullscreen parameter of the factory signature.
        return viewFactory(context, webView, rendererId, canClose, rendererState, onCloseWithCanClose, rendererSettings, DefaultCornerRadius, false)
    }
}
