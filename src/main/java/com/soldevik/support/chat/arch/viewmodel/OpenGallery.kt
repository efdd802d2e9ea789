/*
 * Payload-free event singleton; every reference is the same object.
 */
package com.soldevik.support.chat.arch.viewmodel

data object OpenGallery : SupportChatUIEvent()
