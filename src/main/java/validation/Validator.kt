/*
 * Base for string checks, holding the allowEmpty flag its subclasses consult.
 */
package validation

abstract class Validator(val allowEmpty: Boolean) {
    abstract fun matches(input: String): Boolean
}
