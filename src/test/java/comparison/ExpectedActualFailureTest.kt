/*
 * Checks the ExpectedActualFailure message: the differing middle of the two strings is put in
 * brackets, equal strings are shown unmarked, and a null label leaves out the prefix.
 */
package comparison

import org.junit.Assert.assertEquals
import org.junit.Test

class ExpectedActualFailureTest {
    @Test
    fun theMessageShowsOnlyTheDifferingPartInBrackets() {
        assertEquals("score expected:<a[b]c> but was:<a[x]c>", ExpectedActualFailure("score", "abc", "axc").message)
        assertEquals("m expected:<same> but was:<same>", ExpectedActualFailure("m", "same", "same").message)
        assertEquals("expected:<a[b]c> but was:<a[x]c>", ExpectedActualFailure(null, "abc", "axc").message)
    }
}
