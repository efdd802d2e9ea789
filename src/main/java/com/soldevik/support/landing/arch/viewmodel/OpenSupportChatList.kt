/*
 * A SupportIntent singleton with no payload, shared by every use and printed by name.
 */
package com.soldevik.support.landing.arch.viewmodel

data object OpenSupportChatList : SupportIntent()
