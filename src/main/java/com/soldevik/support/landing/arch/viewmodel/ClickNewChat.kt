/*
 * A SupportIntent case with no payload, so every use shares one instance.
 */
package com.soldevik.support.landing.arch.viewmodel

data object ClickNewChat : SupportIntent()
