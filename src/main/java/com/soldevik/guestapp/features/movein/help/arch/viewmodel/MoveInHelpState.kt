/*
 * Screen state: the ordered help options, starting with only the message option.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

data class MoveInHelpState(
    val items: List<MoveInHelpItem>
)
