package net.pubnative.lite.sdk.mraid

import app.guru.system.UiReadyRunnable

/** Kind 6: NewGuruActivity's UI-ready action, posted when the first Flutter frame shows. */
class UiReadyAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        UiReadyRunnable(target, 0).run()
    }
}
