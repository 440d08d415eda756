/*
 * Builds a Cronet engine and combines it with two thread pools and the request and response
 * converters into a CronetEngineInterceptor. The result is published through CronetHolder so that
 * CronetInterceptor can route OkHttp calls through it. The callback is invoked with true only
 * after the holder is set, and the success event is tracked last. If any construction step throws,
 * neither the callback nor the tracking happens.
 */
package app.cronet

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.d
import org.chromium.net.CronetEngine
import tracking.EventTracker
import tracking.TrackingEvent
import transport.CallStrategy
import transport.CronetCallConverter
import transport.CronetEngineInterceptor
import transport.RequestBodyConverter
import transport.ResponseConverter
import java.util.concurrent.Executors

class CronetInitializer(
    private val context: Context,
    private val callback: d
) : Function1<Void?, Unit> {

    override fun invoke(unused: Void?) {

        // Cronet engine/interceptor creation
        val cronetEngine = CronetEngine.Builder(context).build()
        // Precondition on the interceptor builder type
        com.google.ads.mediation.unity.b.i(
            CronetEngineInterceptor.Builder::class.java == CronetEngineInterceptor.Builder::class.java
        )

        val factory = CallStrategy.Default.INSTANCE
        // Four fixed threads go to the call converter, while the cached pool backs the streaming
        // body converter and grows on demand.
        val innerExecutor = Executors.newFixedThreadPool(4)
        val outerExecutor = Executors.newCachedThreadPool()
        val uuidKeyDataHolder = RequestBodyConverter.InMemory()
        val encryptionData = RequestBodyConverter.Streaming(outerExecutor)
        val encryptor = RequestBodyConverter(uuidKeyDataHolder, encryptionData)
        val fieldNormalizer = ResponseConverter()

        val interceptor = CronetCallConverter(
            cronetEngine,
            innerExecutor,
            encryptor,
            fieldNormalizer,
            factory
        )
        CronetHolder.interceptor = CronetEngineInterceptor(interceptor)

        callback.invoke(true)

        EventTracker.Companion.getInstance().track(
            TrackingEvent.CRONET_INIT_SUCCESS,
            null
        )
    }
}
