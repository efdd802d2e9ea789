/*
 * Marks the GetStickyComponentUseCase binding that StickyModule builds for the CHECK_IN_FEEDBACK
 * sticky component type.
 */
package com.soldevik.guestapp.di.sticky

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GetCheckInFeedbackStickyComponentUseCase
