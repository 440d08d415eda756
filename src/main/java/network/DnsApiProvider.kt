package network

import android.content.Context

import guru.core.dns.DnsApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The DNS-over-HTTPS JSON API that CustomDns falls back on, made once and kept in [dnsApi]. */
object DnsApiProvider {
    /** The resolver's address; a setting of the app may point it elsewhere. */
    const val BASE_URL = "https://dns.google/"

    var dnsApi: DnsApi? = null

    fun createDnsApi(context: Context): DnsApi = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DnsApi::class.java)
}
