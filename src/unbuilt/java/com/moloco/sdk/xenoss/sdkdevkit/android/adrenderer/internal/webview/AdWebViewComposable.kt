/*
 * Holds everything needed to render an ad WebView and, when invoked as a composable, hands it all
 * unchanged to renderAdWebView. The activity, WebView, renderer id, state, close action, view
 * factory and settings are fixed at construction, so each recomposition reuses the same values.
 * Because invoke is marked @Composable, it can only be called from within a composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererSettings
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.rendering.AdRenderEvent
import kotlinx.coroutines.flow.MutableStateFlow

internal class AdWebViewComposable(
    private val activity: Activity,
    private val webView: WebView,
    private val rendererId: Int,
    private val rendererState: StaticRendererState,
    private val onClose: StaticRendererAction,
    private val viewFactory: (Context, WebView, Int, MutableStateFlow<Boolean>, (AdRenderEvent) -> Unit, () -> Unit, AdRenderConfig, Dp, Boolean) -> View,
    private val rendererSettings: AdRendererSettings
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match renderAdWebView's parameter list.
        renderAdWebView(
                activity,
                webView,
                rendererId,
                rendererState,
                onClose,
                viewFactory,
                rendererSettings
        )
    }
}
