/*
 * Collects Boolean emissions and writes each one into the shared MutableStateFlow, so canClose
 * holds the most recently emitted value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateSyncCollector(
    private val canClose: MutableStateFlow<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        canClose.value = value
    }
}
