/*
 * Base type of the intents that the help view model dispatches on.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

sealed class MoveInHelpIntent
