/*
 * Implements the nine-argument view-factory function type by building a ComposeView that hosts the
 * ad WebView content. Each call creates a new ComposeView with a fixed resource id and sets its
 * content inside AdTheme(false). Inside the composition, a remembered Compose state is seeded from
 * canClose. A launched effect then copies every change of that state back into canClose through
 * StateSyncCollector. The content itself is drawn by renderAdWebViewContent, using the timeout and
 * the lambda produced by contentFactory. Only the initial value is read from canClose here, so
 * later writes to canClose are not pulled into the local state by this code.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.rendering.AdRenderEvent
import math.puzzle.games.crossmath.number.puzzles.free.R
import kotlinx.coroutines.flow.MutableStateFlow

internal class AdWebViewComposableFactory(
    private val timeoutMillis: Long,
    private val contentFactory: @Composable () -> (@Composable (BoxScope, Boolean, Boolean, () -> Unit, (AdRenderEvent) -> Unit, Boolean, nk.s_2, nk.s_2) -> Unit),
) : (Context, WebView, Int, MutableStateFlow<Boolean>, (AdRenderEvent) -> Unit, () -> Unit, AdRenderConfig, Dp, Boolean) -> View {

    /**
     * Creates a ComposeView that renders [webView] inside the ad theme.
     *
     * @param context The context to use for creating the ComposeView
     * @return the ComposeView hosting the ad content
     */
    override fun invoke(
        context: Context,
        webView: WebView,
        rendererId: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (AdRenderEvent) -> Unit,
        onClose: () -> Unit,
        renderParams: AdRenderConfig,
        cornerRadius: Dp,
        isFullscreen: Boolean
    ): View {
        val composeView = ComposeView(context).apply {
            // Every view built by this factory gets this same id, so two such views in one
            // hierarchy would share it.
            id = R.id.moloco_fullscreen_ad_view_id
            setContent {
                AdTheme(false) {
                    // remember seeds this only on first composition, so a canClose of false at
                    // creation stays the starting value even if canClose becomes true afterwards.
                    var canCloseState = remember { mutableStateOf(canClose.value) }

                    // Mirror local close state changes back into canClose
                    LaunchedEffect(Unit) {
                        snapshotFlow { canCloseState.value }
                            .collect(StateSyncCollector(canClose))
                    }

                    renderAdWebViewContent(
                        webView = webView,
                        rendererId = rendererId,
                        canClose = canCloseState,
                        onButtonRendered = onButtonRendered,
                        onClose = onClose,
                        modifier = null,
                        timeoutMillis = timeoutMillis,
                        contentFactory = contentFactory(),
                        renderParams = renderParams,
                        cornerRadius = cornerRadius,
                        isFullscreen = isFullscreen
                    )
                }
            }
        }
        return composeView
    }
}
