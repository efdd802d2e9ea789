/*
 * Models gallery entries: a single photo, or a MultipleItems group of one or two photos, each
 * photo carrying its index next to its URL.
 */
package com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.items

sealed class PropertyPhotoItem {

    data class SingleItem(
        val index: Int,
        val photoUrl: String
    ) : PropertyPhotoItem()

    /**
     * Sealed with only OneItem and TwoItems, so a when over it is exhaustive.
     */
    sealed class MultipleItems : PropertyPhotoItem() {
        data class TwoItems(
            val firstPhotoIndex: Int,
            val firstPhotoUrl: String,
            val secondPhotoIndex: Int,
            val secondPhotoUrl: String
        ) : MultipleItems()

        data class OneItem(
            val index: Int,
            val photoUrl: String
        ) : MultipleItems()
    }
}
