package com.renlarix.sdk.mraid

/** Kind 3: GuruActivity's unused lazy; it yields the activity it was made for. */
class e(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target
}
