package com.soldevik.inbox.thingstoknow.arch.viewmodel

/**
 * Emitted when the inbox item is missing or fails to load.
 */
object NavigateBack : ThingsToKnowUIEvent()
