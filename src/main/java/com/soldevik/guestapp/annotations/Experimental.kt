package com.soldevik.guestapp.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks the annotated API as experimental, meaning it's still under development,
 * its API is not final and may change or be deleted at any time.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Experimental
