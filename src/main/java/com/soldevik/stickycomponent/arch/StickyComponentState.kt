/*
 * Models a sticky component as hidden, or as visible for one item id.
 */
package com.soldevik.stickycomponent.arch

sealed class StickyComponentState {
    data object Invisible : StickyComponentState()
    data class Visible(val itemId: Int) : StickyComponentState()
}
