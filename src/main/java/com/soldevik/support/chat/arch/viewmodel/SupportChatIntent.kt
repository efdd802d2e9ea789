/*
 * Sealed base class, so a when over its subclasses can be exhaustive.
 */
package com.soldevik.support.chat.arch.viewmodel

sealed class SupportChatIntent
