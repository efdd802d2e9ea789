/*
 * Contract that every validator here implements, mapping a string to a ValidationResult.
 */
package com.soldevik.guestapp.core.validations

interface Validator {
    fun validate(value: String): ValidationResult
}
