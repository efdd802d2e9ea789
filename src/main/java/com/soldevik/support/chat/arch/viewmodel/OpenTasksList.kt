/*
 * Payload-free intent singleton; its equals and toString come from data object.
 */
package com.soldevik.support.chat.arch.viewmodel

data object OpenTasksList : SupportChatIntent()
