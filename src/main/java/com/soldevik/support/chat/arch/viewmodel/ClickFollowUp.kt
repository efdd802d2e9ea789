/*
 * Payload-free support chat intent; all uses share this single instance.
 */
package com.soldevik.support.chat.arch.viewmodel

data object ClickFollowUp : SupportChatIntent()
