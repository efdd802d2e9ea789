/*
 * Payload-free support chat intent; data object prints its name cleanly.
 */
package com.soldevik.support.chat.arch.viewmodel

data object ClickImageGallery : SupportChatIntent()
