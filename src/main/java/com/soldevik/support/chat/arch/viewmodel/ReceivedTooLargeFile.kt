/*
 * Payload-free singleton intent; as a data object it compares and prints by name.
 */
package com.soldevik.support.chat.arch.viewmodel

data object ReceivedTooLargeFile : SupportChatIntent()
