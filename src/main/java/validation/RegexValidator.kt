/*
 * Requires the whole input to match pattern; empty input passes when allowEmpty is set.
 */
package validation

class RegexValidator(
    val pattern: Regex,
    allowEmpty: Boolean
) : Validator(allowEmpty) {
    override fun matches(input: String): Boolean {
        return (allowEmpty && input.isEmpty()) || pattern.matches(input)
    }
}
