package ads.fusion.callback

/** Told once a network has initialized. */
fun interface AdCallback {
    fun onCompleted()
}
