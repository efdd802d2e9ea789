/*
 * A SupportUIEvent singleton with no payload; the data object supplies its equality and toString.
 */
package com.soldevik.support.landing.arch.viewmodel

data object NavigateToSupportChatList : SupportUIEvent()
