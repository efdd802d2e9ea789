/*
 * A SupportUIEvent singleton with no payload, so each emission is the same object.
 */
package com.soldevik.support.landing.arch.viewmodel

data object NavigateToNewChat : SupportUIEvent()
