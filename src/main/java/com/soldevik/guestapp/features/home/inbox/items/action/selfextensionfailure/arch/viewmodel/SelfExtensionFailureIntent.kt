/*
 * Root of the closed set of intents that the view model's handleIntent matches on.
 */
package com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel

sealed class SelfExtensionFailureIntent
