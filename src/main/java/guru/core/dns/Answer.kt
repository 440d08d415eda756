/*
 * Holds one DNS answer record parsed by Gson: name, numeric record type, TTL and data string.
 */
package guru.core.dns

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("TTL")
    val ttl: Int? = null,
    @SerializedName("data")
    val data: String? = null)
