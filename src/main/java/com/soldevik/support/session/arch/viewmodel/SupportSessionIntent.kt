package com.soldevik.support.session.arch.viewmodel

/**
 *
 * Intents
 *
 *
 */


/** Represents all the user inputs */
sealed class SupportSessionIntent
