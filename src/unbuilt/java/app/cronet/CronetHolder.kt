/*
 * Process-wide slot for the Cronet interceptor; it stays null until CronetInitializer assigns it.
 */
package app.cronet

import transport.CronetEngineInterceptor

object CronetHolder {
    var interceptor: CronetEngineInterceptor? = null
}
