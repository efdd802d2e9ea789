package com.soldevik.inbox.thingstoknow.arch.viewmodel

/**
 * ThingsToKnowViewModel Intents
 *
 * Intents start business logic on the ViewModel.
 */
sealed class ThingsToKnowIntent
