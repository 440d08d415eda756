package app.ads.bidding

import app.dispatch.ActionTask

/** NewGuruActivity's focus action (kind 28): edge to edge, with the system bars hidden until a swipe. */
class ActionRunnable(target: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun run() {
        ActionTask(target, 19).run()
    }
}
