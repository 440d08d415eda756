/*
 * Wraps a close callback as a no-argument function that runs it only if the shared flag reads true
 * at the moment of the call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlinx.coroutines.flow.MutableStateFlow

internal class CloseWhenAllowedSimple(
    private val canClose: MutableStateFlow<Boolean>,
    private val onClose: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (canClose.value) {
            onClose()
        }
    }
}
