package guru.ads.fusion.engine

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * How Dart asks for an engine: the strategy (0 the default one, 1 the bandit) and its config. Its
 * hash code is the engine's id.
 */
data class AdEngineConfig(
    @SerializedName("strategy") val strategy: Int = 0,
    @SerializedName("config") val config: JsonElement? = null,
    @SerializedName("fa_unit_id") val faUnitId: String = "",
)
