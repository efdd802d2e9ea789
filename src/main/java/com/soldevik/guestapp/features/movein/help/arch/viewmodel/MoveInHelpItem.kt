/*
 * Help options held in state; selecting one yields a matching navigation event.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

sealed class MoveInHelpItem {
    data class CallUsMoveInHelpItem(val phoneNumber: String): MoveInHelpItem()
    data object SendMessageItem : MoveInHelpItem()
}
