package com.soldevik.support.landing.arch.viewmodel

/**
 * The sealed root of the intent cases; its subclasses must share its package and module.
 */
sealed class SupportIntent
