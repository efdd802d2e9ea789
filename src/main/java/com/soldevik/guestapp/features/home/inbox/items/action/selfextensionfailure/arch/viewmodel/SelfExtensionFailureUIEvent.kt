/*
 * Root type for the one-shot events the view model emits to the screen.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

sealed class SelfExtensionFailureUIEvent
