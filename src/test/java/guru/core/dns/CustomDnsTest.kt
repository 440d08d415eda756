/*
 * Checks CustomDns against a DnsApi installed in DnsApiProvider. The system resolver answers the
 * names it can, and the DnsApi is asked only for names the resolver fails on. answering builds a
 * DnsApi that records each name asked and returns the given answers; forget removes it after each
 * test.
 */
package guru.core.dns

import network.DnsApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class CustomDnsTest {
    private val asked = mutableListOf<String>()

    private fun answering(vararg answers: Answer) = object : DnsApi {
        override suspend fun resolve(name: String): IpResponse {
            asked += name
            return IpResponse(answers.toList())
        }
    }

    @After
    fun forget() {
        DnsApiProvider.dnsApi = null
    }

    @Test
    fun theSystemResolverAnswersFirstAndTheDnsApiOnlyWhenItCannot() {
        val dns = CustomDns(RuntimeEnvironment.getApplication())
        DnsApiProvider.dnsApi = answering(Answer("x", 5, 60, "alias.example."), Answer("x", 1, 60, "10.0.0.7"))
        assertTrue(dns.lookup("localhost").all { it.isLoopbackAddress })
        assertEquals(emptyList<String>(), asked)

        assertEquals(listOf(InetAddress.getByAddress(byteArrayOf(10, 0, 0, 7))), dns.lookup("fallback.invalid"))
        assertEquals(listOf("fallback.invalid"), asked)

        // An API whose only answer is the ::1 entry yields no address, so lookup throws
        // UnknownHostException with the message below.
        DnsApiProvider.dnsApi = answering(Answer("x", 28, 60, "::1"))
        val failure = runCatching { dns.lookup("nothing.invalid") }.exceptionOrNull()
        assertTrue(failure is UnknownHostException)
        assertEquals("Broken remote config lookup of nothing.invalid", failure!!.message)
    }
}
