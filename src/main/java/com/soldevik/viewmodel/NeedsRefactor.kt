package com.soldevik.viewmodel

/**
 * Marks code that is cryptic, hard to maintain and should be refactored.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NeedsRefactor
