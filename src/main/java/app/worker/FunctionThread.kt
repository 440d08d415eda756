/*
 * A Thread whose body is the given lambda, run once the thread starts.
 */
package app.worker

class FunctionThread(val block: () -> Unit) : Thread() {

    override fun run() {
        block.invoke()
    }
}
