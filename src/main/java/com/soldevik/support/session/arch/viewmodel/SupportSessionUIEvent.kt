/*
 * Sealed root for UI events, which TakePhoto extends.
 */
package com.soldevik.support.session.arch.viewmodel

sealed class SupportSessionUIEvent
