/*
 * Checks that a regex validator needs the whole input to match ("12a" fails) and accepts empty
 * input only with allowEmpty.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Test

class ValidatorTest {
    @Test
    fun validatorsAcceptWhatMatchesAndEmptyInputOnlyWhereAllowed() {
        val digits = RegexValidator(Regex("[0-9]+"), allowEmpty = false)
        assertEquals(listOf(true, false, false), listOf("123", "12a", "").map { digits.matches(it) })
        assertEquals(true, RegexValidator(Regex("[0-9]+"), allowEmpty = true).matches(""))

        var ready = false
        val expression = ExpressionValidator(allowEmpty = true) { ready }
        assertEquals(listOf(true, false), listOf("", "x").map { expression.matches(it) })
        // The lambda reads ready at each call, so flipping it changes the next answer.
        ready = true
        assertEquals(true, expression.matches("x"))
    }
}
