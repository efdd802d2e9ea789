package com.soldevik.inbox.thingstoknow.arch.viewmodel

/**
 * ThingsToKnowViewModel Events
 *
 * Events mainly used for UI updates.
 */
sealed class ThingsToKnowUIEvent
