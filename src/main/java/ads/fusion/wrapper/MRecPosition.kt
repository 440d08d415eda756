package ads.fusion.wrapper

/** Where to show an MRec: its offsets from the content's top-start corner, in pixels. */
data class MRecPosition(val placement: String?, val x: Float, val y: Float)
