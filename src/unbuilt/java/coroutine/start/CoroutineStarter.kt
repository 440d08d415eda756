package coroutine.start

import jl.a_2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import ol.j

// Creates the coroutine, intercepts it and resumes it with Unit through j.a;
// on failure the completion is resumed with the error, which is then rethrown.
object CoroutineStarter {

    fun startCoroutine(function: suspend (Any?) -> Any?, receiver: a_2<Any?>,
                               completion: a_2<Any?>) {
        try {
            // Creation and interception are inside the try, so their failures also reach the
            // completion.
            val continuation = function.createCoroutineUnintercepted(receiver, completion).intercepted()
            j.a(Unit, null, continuation)
        }
        catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            // After the completion has seen the error, the caller gets the same exception.
            throw e
        }
    }
}
