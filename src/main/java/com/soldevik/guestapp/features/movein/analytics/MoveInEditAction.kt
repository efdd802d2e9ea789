/*
 * Action titles reported with the move_in_edit_date_action event.
 */
package com.soldevik.guestapp.features.movein.analytics

enum class MoveInEditAction(val title: String) {
    CONFIRM("confirm"),
    TRY_AGAIN("try_again")
}
