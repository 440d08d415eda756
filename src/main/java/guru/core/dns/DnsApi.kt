/*
 * Suspend GET to resolve, passing the hostname as the name query.
 */
package guru.core.dns

import retrofit2.http.GET
import retrofit2.http.Query

interface DnsApi {

    @GET("resolve")
    suspend fun resolve(@Query("name") name: String): IpResponse
}
