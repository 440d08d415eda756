package androidx.activity

import android.app.Activity

import app.guru.system.GuruApp

/** Kind 3: the application's "guru_sdk/system" channel, for the activity in [target]. */
class SystemChannelProvider(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any = ((target as Activity).application as GuruApp).methodChannel.value
}
