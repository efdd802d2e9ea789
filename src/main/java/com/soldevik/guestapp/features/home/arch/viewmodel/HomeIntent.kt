/*
 * Base type for the home screen's user intents.
 */
package com.soldevik.guestapp.features.home.arch.viewmodel

sealed class HomeIntent
