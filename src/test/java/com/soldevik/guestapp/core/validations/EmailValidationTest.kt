/*
 * Checks the email validators that ValidatorsModule builds by comparing each validate call with an
 * expected ValidationResult. A result is either ValidResult, or InvalidResult carrying its
 * messages in order.
 */
package com.soldevik.guestapp.core.validations

import com.soldevik.guestapp.di.validations.ValidatorsModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {

    private val emailValidator = ValidatorsModule.provideEmailCompositeValidator()

    @Test
    fun anEmailMustBeFilledInAndWellFormed() {
        assertEquals(ValidationResult.ValidResult, emailValidator.validate("guest@example.com"))
        assertEquals(ValidationResult.InvalidResult(listOf("Invalid email")), emailValidator.validate("guest@"))
        // A blank string fails both the emptiness check and the format check. The test pins the
        // order of the messages: the empty-field one comes first, then the format one.
        assertEquals(
            ValidationResult.InvalidResult(listOf("Field cannot be empty", "Invalid email")),
            emailValidator.validate("  "),
        )
    }

    @Test
    fun theCompanyValidatorAlsoWantsTheCompanyDomain() {
        val companyValidator = ValidatorsModule.provideBluegroundEmailCompositeValidator()

        // A well-formed address on another domain yields only the company-domain message, with no
        // general format message.
        assertEquals(ValidationResult.ValidResult, companyValidator.validate("agent@rentals.example"))
        assertEquals(ValidationResult.InvalidResult(listOf("Invalid company email")), companyValidator.validate("guest@example.com"))
    }
}
