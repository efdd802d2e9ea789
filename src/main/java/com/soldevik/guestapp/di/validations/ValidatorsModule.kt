/*
 * Builds three singleton Validator bindings, each a CompositeValidator that pairs
 * NonEmptyValidator with one format-specific validator. All three share the Validator type, so the
 * qualifier annotation on each provider is what lets consumers pick one.
 */
package com.soldevik.guestapp.di.validations

import com.soldevik.guestapp.core.validations.BluegroundEmailCompositeValidator
import com.soldevik.guestapp.core.validations.BluegroundEmailValidator
import com.soldevik.guestapp.core.validations.CompositeValidator
import com.soldevik.guestapp.core.validations.EmailCompositeValidator
import com.soldevik.guestapp.core.validations.EmailValidator
import com.soldevik.guestapp.core.validations.NonEmptyValidator
import com.soldevik.guestapp.core.validations.PropertyCompositeValidator
import com.soldevik.guestapp.core.validations.PropertyValidator
import com.soldevik.guestapp.core.validations.Validator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ValidatorsModule {

    @PropertyCompositeValidator
    @Provides @Singleton
    fun providePropertyCompositeValidator(): Validator {
        // NonEmptyValidator is listed first, so the composite receives the emptiness check ahead
        // of the property check.
        return CompositeValidator(
            listOf(NonEmptyValidator, PropertyValidator)
        )
    }

    @EmailCompositeValidator
    @Provides @Singleton
    fun provideEmailCompositeValidator(): Validator {
        return CompositeValidator(
            listOf(NonEmptyValidator, EmailValidator)
        )
    }

    @BluegroundEmailCompositeValidator
    @Provides @Singleton
    fun provideBluegroundEmailCompositeValidator(): Validator {
        // This has the same shape as the email composite, but BluegroundEmailValidator is the
        // second check.
        return CompositeValidator(
            listOf(NonEmptyValidator, BluegroundEmailValidator)
        )
    }
}
