/*
 * Accepts empty input when allowed; otherwise the condition decides, ignoring the input.
 */
package validation


class ExpressionValidator(
    allowEmpty: Boolean,
    val condition: () -> Boolean
) : Validator(allowEmpty) {

    override fun matches(input: String): Boolean {
        return (allowEmpty && input.isEmpty()) || condition()
    }
}
