/*
 * OkHttp interceptor that delegates to the Cronet interceptor when CronetHolder has one, and
 * otherwise proceeds down the normal chain.
 */
package app.cronet

import okhttp3.Interceptor
import okhttp3.Response
import tracking.EventTracker
import tracking.TrackingEvent

class CronetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return CronetHolder.interceptor?.let {
            try {
                // A null result throws NullPointerException here, which the catch also tracks and
                // rethrows.
                it.intercept(chain)!!
            } catch (e: Exception) {
                EventTracker.Companion.getInstance().track(
                    TrackingEvent.ERROR_CRONET_INTERCEPTOR,
                    e.message
                )
                throw e
            }
        } ?: chain.proceed(request)
    }

}
