/*
 * Validation outcome: not yet checked, valid, or invalid carrying its error messages.
 */
package com.soldevik.guestapp.core.validations

sealed class ValidationResult {
    data object NotValidatedYet : ValidationResult()
    data object ValidResult : ValidationResult()
    data class InvalidResult(val errors: List<String>) : ValidationResult()
}
