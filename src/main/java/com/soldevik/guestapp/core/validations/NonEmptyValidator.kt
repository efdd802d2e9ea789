/*
 * Rejects blank input with one error message; the check uses isNotBlank, so whitespace-only
 * strings like "   " fail as well as "".
 */
package com.soldevik.guestapp.core.validations

object NonEmptyValidator : Validator {
    override fun validate(value: String): ValidationResult {
        return if (value.isNotBlank()) {
            ValidationResult.ValidResult
        } else {
            ValidationResult.InvalidResult(errors = listOf("Field cannot be empty"))
        }
    }
}
