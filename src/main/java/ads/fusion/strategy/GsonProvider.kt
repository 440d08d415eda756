/*
 * Shares one lazily created Gson instance and a TypeToken for deserializing Set<AdPlatform>.
 */
package ads.fusion.strategy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import guru.ads.fusion.engine.AdPlatform

object GsonProvider {

    private val gsonLazy = lazy { Gson() }

    val gson: Gson
        get() = gsonLazy.value

    class AdPlatformSetToken : TypeToken<Set<AdPlatform>>()
}
