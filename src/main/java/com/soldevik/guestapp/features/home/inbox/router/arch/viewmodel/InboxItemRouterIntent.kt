/*
 * Empty sealed base type for the router's intents, declaring no members or payload.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

sealed class InboxItemRouterIntent
