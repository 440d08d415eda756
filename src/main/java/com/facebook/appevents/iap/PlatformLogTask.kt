package com.facebook.appevents.iap

/** Kind 3: PlatformLogger's queued task, which is handed no message. */
class PlatformLogTask(val kind: Int) : Runnable {
    override fun run() {
    }
}
