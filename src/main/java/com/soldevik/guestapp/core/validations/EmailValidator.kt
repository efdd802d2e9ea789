/*
 * Trims the value and checks it against Android's email-address pattern, which must match the
 * whole string; a failure yields one fixed error.
 */
package com.soldevik.guestapp.core.validations

import android.util.Patterns

object EmailValidator : Validator {
    override fun validate(value: String): ValidationResult {
        return if (Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()) {
            ValidationResult.ValidResult
        } else {
            ValidationResult.InvalidResult(errors = listOf("Invalid email"))
        }
    }
}
