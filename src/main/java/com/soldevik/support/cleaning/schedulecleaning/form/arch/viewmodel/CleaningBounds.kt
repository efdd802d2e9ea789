/*
 * Pairs an optional first and last LocalDate; either may be null.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel

import org.threeten.bp.LocalDate

data class CleaningBounds(val from: LocalDate?, val to: LocalDate?)
