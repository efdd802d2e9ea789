/*
 * Checks a value against a fixed code shape and yields one error when it does not match.
 */
package com.soldevik.guestapp.core.validations

object PropertyValidator : Validator {

    /**
     * Three ASCII letters, a hyphen, then one or more letters or digits: "abc-12X" passes, while
     * "ab-12" and "abc-" fail.
     */
    private val pattern = Regex("^[a-zA-Z]{3}-[a-zA-Z\\d]+$")

    override fun validate(value: String): ValidationResult {
        return pattern.matchEntire(value)?.let {
            ValidationResult.ValidResult
        } ?: ValidationResult.InvalidResult(errors = listOf("Invalid property"))
    }
}
