/*
 * Intent carrying the help option the user selected, routed to its handler.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel

data class SelectHelpItem(
    val item: MoveInHelpItem
) : MoveInHelpIntent()
