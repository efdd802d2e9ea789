/*
 * Sealed root; its subclasses must sit in this module, so `when` over it can be exhaustive.
 */
package com.soldevik.support.messageactions.ui.items

sealed class MessageActionItem
