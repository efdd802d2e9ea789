/*
 * Pairs sender with text; data class equality compares both fields.
 */
package com.soldevik.support.chat.ui

data class ReplyMessage(
    val sender: String,
    val text: String
)
