/*
 * Starts a suspend function on the current thread without interception and converts its outcome. A
 * suspension returns COROUTINE_SUSPENDED, and a thrown error is wrapped in y_2 and treated like a
 * result. Any immediate result goes through coroutine.U: the i2_2.b reply means suspend, a y_2
 * reply rethrows its field a, and anything else is returned through i2_2.a.
 */
package coroutine.start

import jl.i2_2
import jl.y_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ol.x_2

object UndispatchedRunner { // helper class

    fun startUndispatched(coroutine: x_2<Any?>, receiver: x_2<Any?>, function: suspend (Any?) -> Any?): Any? {
        val any = try {
            function.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            y_2(e, false)
        }

        if (any === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        val resumeValue = coroutine.U(any)

        if (resumeValue === i2_2.b) {
            return COROUTINE_SUSPENDED
        }

        if (resumeValue is y_2) {
            throw resumeValue.a
        }

        return i2_2.a(resumeValue)
    }
}
