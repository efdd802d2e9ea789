/*
 * Empty sealed base type for router UI events, declaring no members or payload.
 */
package com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel

sealed class InboxItemRouterUIEvent
