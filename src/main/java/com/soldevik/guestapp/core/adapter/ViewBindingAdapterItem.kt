/*
 * Adapter item that exposes the view type it is rendered with.
 */
package com.soldevik.guestapp.core.adapter

@Deprecated("With migration to compose all these items should be converted to sealed classes")
interface ViewBindingAdapterItem {

    val itemViewType: Int
}
