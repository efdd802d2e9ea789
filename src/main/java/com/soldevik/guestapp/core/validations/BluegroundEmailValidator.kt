/*
 * Accepts a value only when, after trimming, it passes EmailValidator and ends with the company
 * domain in any letter case; either failure gives the same single error.
 */
package com.soldevik.guestapp.core.validations

/**
 * A valid email on the company's own domain.
 */
object BluegroundEmailValidator : Validator {

    private const val COMPANY_DOMAIN = "@rentals.example"

    override fun validate(value: String): ValidationResult {
        val email = value.trim()
        return if (EmailValidator.validate(email) == ValidationResult.ValidResult &&
            email.endsWith(COMPANY_DOMAIN, ignoreCase = true)
        ) {
            ValidationResult.ValidResult
        } else {
            ValidationResult.InvalidResult(errors = listOf("Invalid company email"))
        }
    }
}
