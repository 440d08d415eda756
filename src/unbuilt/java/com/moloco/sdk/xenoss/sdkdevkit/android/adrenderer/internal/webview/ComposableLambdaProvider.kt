/*
 * Supplies the placeholder content lambda returned by AdPlaceholderFactory.createAdContent; since
 * invoke is @Composable, it can only be called during composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdPlaceholderFactory

internal object ComposableLambdaProvider {
    @Composable
    operator fun invoke(): ComposableLambda {
        return AdPlaceholderFactory.createAdContent()
    }
}
