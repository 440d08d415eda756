/*
 * Gson root of a resolve reply; an absent Answer leaves answer null.
 */
package guru.core.dns

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("Answer")
    val answer: List<Answer>? = null)
