/*
 * Sealed root for add-card intents, so a when over its subtypes such as AddCard can be exhaustive.
 */
package com.soldevik.payments.arch.viewmodel

sealed class AddCardIntent
