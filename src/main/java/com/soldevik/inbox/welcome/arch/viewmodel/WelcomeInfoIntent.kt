/*
 * Sealed root of the intents the welcome-info view model handles, which makes its when over them
 * exhaustive.
 */
package com.soldevik.inbox.welcome.arch.viewmodel

internal sealed class WelcomeInfoIntent
