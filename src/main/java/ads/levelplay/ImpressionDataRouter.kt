/*
 * Fans impression data out to listeners by ad unit. Each registered pair whose id equals the
 * data's mediation ad unit id receives the data, in registration order, and null data reaches no
 * one.
 */
package ads.levelplay

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import java.util.ArrayList
import kotlin.Pair

class ImpressionDataRouter : ImpressionDataListener {
    val listeners = ArrayList<Pair<String, ImpressionDataListener>>()

    fun registerListener(adUnitId: String, listener: ImpressionDataListener) {
        // Duplicate pairs are kept, so a listener registered twice is called twice.
        listeners.add(adUnitId to listener)
    }

    fun unregisterListener(listener: ImpressionDataListener) {
        listeners.removeAll { it.second == listener }
    }

    override fun onImpressionSuccess(data: ImpressionData?) {
        data ?: return
        for ((adUnitId, listener) in listeners) {
            if (adUnitId == data.mediationAdUnitId) {
                listener.onImpressionSuccess(data)
            }
        }
    }
}
