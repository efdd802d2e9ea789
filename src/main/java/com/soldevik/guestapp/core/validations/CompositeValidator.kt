/*
 * Merges several validators into one: each validator checks the same value, and any failures are
 * collected. It returns ValidResult when nothing fails, and otherwise a single InvalidResult
 * holding every error in validator order.
 */
package com.soldevik.guestapp.core.validations

import com.soldevik.guestapp.core.validations.ValidationResult.InvalidResult
import com.soldevik.guestapp.core.validations.ValidationResult.ValidResult

class CompositeValidator(private val validators: List<Validator>) : Validator {

    override fun validate(value: String): ValidationResult {
        return validators.asSequence()
            .map { it.validate(value) }
            .filterIsInstance<InvalidResult>()
            .foldNonEmptyElse(ValidResult)
    }

    private val mergeErrors: (InvalidResult, InvalidResult) -> InvalidResult = { left, right ->
        InvalidResult(listOf(left.errors, right.errors).flatten())
    }

    /**
     * No failures, or no validators at all, yields the default. Otherwise errors are folded left
     * to right from an empty InvalidResult, so NonEmptyValidator then PropertyValidator on ""
     * gives ["Field cannot be empty", "Invalid property"].
     */
    private fun Sequence<InvalidResult>.foldNonEmptyElse(default: ValidationResult): ValidationResult =
        takeIf { count() > 0 }?.fold(InvalidResult(emptyList()), mergeErrors) ?: default
}
