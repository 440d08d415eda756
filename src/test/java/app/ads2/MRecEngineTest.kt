/*
 * Walks one MRec ad, made by the engine helper of the test base, through load, show, hide and
 * destroy. It checks the state string at each step and where its single ad view is placed.
 */
package app.ads2

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MRecEngineTest : FusionAdsTestBase() {
    @Test
    fun anMRecLoadsShowsAtItsOffsetHidesAndIsDestroyed() {
        initialize()
        val id = engine("MRec", "mrec-a")
        assertEquals(listOf(true), host("loadMRecAd", id))
        // A loaded MRec that has not been shown yet reports hidden.
        assertEquals(listOf("hidden"), host("getStateFromMRecAd", id))
        assertEquals(listOf(true), host("showMRecAd", id, MRecShowRequest("end", 10.0, 200.0)))
        assertEquals(listOf("showing"), host("getStateFromMRecAd", id))
        val views = adViews()
        val params = views.single().layoutParams as FrameLayout.LayoutParams
        // Offsets 10.0 and 200.0 become left and top margins of exactly 10 and 200.
        assertEquals(listOf(10, 200), listOf(params.leftMargin, params.topMargin))
        assertEquals(listOf("FusionAdsPlatformAdLoaded", "FusionAdsPlatformAdDisplayed"), events())

        assertEquals(listOf(true), host("hideMRecAd", id))
        assertEquals(listOf("hidden"), host("getStateFromMRecAd", id))
        // Hiding leaves the same view attached and only sets it to GONE.
        assertEquals(View.GONE, views.single().visibility)
        assertEquals(listOf(true), host("destroyMRecAd", id))
    }
}
