/*
 * Resolves hostnames for OkHttp through the system resolver and, only when that throws
 * UnknownHostException, through the DnsApi resolve call. The fallback blocks the caller on the
 * suspend call, keeps the data strings of type-1 answers and parses them as IPv4 addresses. Any
 * failure there, including an empty result, is rethrown as one UnknownHostException.
 */
package guru.core.dns

import android.content.Context
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import network.DnsApiProvider
import okhttp3.Dns

class CustomDns(private val context: Context): Dns {

    @Throws(UnknownHostException::class)
    private fun lookupByGoogleDns(hostname: String): ArrayList<InetAddress> {
        // The api is created once and cached
        val api = synchronized(DnsApiProvider) {
            // Creation happens under the provider's lock, so concurrent lookups share one api
            // instance.
            DnsApiProvider.dnsApi ?: DnsApiProvider.createDnsApi(context).also { DnsApiProvider.dnsApi = it }
        }
        val ipList = runBlocking {
            val response = api.resolve(hostname)
            // type 1 is an A (IPv4) record
            return@runBlocking response.answer?.toMutableList()?.filter {
                it.type == 1
            }?.mapNotNull {
                it.data
            }
        }

        if (ipList != null && !ipList.isEmpty()) {
            return ArrayList(ipList.map {
                // Each octet is parsed as an Int and then narrowed; 203 becomes byte -53, which
                // getByAddress reads back as 203.
                InetAddress.getByAddress(it.split(".").map { x ->
                    x.toInt().toByte()
                }.toByteArray())
            })
        } else {
            throw UnknownHostException("Broken Google dns lookup of $hostname")
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            try {
                lookupByGoogleDns(hostname)
            } catch (e: Exception) {
                throw UnknownHostException("Broken remote config lookup of $hostname")
            }
        }
    }
}
