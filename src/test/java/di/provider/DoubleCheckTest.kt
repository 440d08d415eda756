/*
 * Checks that DoubleCheck.of runs the ScopedProvider lambda once and returns that one instance on
 * every get, and that InstanceFactory returns what it was given.
 */
package di.provider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DoubleCheckTest {
    @Test
    fun aScopedProviderIsAskedOnceAndAnInstanceFactoryGivesItsInstance() {
        var calls = 0
        val provider = DoubleCheck.of(ScopedProvider { Any().also { calls++ } })
        assertSame(provider.get(), provider.get())
        assertEquals(1, calls)
        assertEquals("x", InstanceFactory.of("x").get())
    }
}
