/*
 * Binds reservation list items to RecyclerView rows. onCreateViewHolder inflates a
 * ListItemReservationBinding row for the generic view type and rejects any other type. Each
 * holder's bind fills in the booking reference, address and date range. It also sets a debounced
 * click that passes the reservation id to clickAction, and loads the property photo through
 * bgImageLoader from a URL built by dynamicUrlCreator.
 */
package com.soldevik.reservation.list.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.soldevik.densityurl.DynamicUrlCreator
import com.soldevik.guestapp.core.adapter.NoOpDiffCallback
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.core.imageload.BGImageLoader
import com.soldevik.guestapp.core.imageload.BGImageLoaderListener
import com.soldevik.guestapp.core.imageload.LoadImageParams
import com.soldevik.reservation.databinding.ListItemReservationBinding
import com.soldevik.reservation.list.adapter.items.GenericReservationItem
import com.soldevik.reservation.list.adapter.items.ReservationItem
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce

class ReservationsAdapter(
    private val bgImageLoader: BGImageLoader,
    private val dynamicUrlCreator: DynamicUrlCreator,
    private val clickAction: (reservationId: String) -> Unit = {},
) : ViewBindingAdapter<ReservationItem, ViewBinding>(NoOpDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<ReservationItem, out ViewBinding> {
        val inflater = parent.layoutInflater

        // Only ReservationItem.GENERIC_VIEW_TYPE (0) is handled; any other viewType goes to
        // throwUnknownViewTypeException.
        return when (viewType) {
            ReservationItem.GENERIC_VIEW_TYPE -> GenericReservationItemVH(
                ListItemReservationBinding.inflate(
                    inflater, parent, false
                )
            )
            else -> throwUnknownViewTypeException(viewType)
        }
    }

    inner class GenericReservationItemVH(binding: ListItemReservationBinding) :
        ViewBindingViewHolder<ReservationItem, ListItemReservationBinding>(binding) {

        override fun bind(item: ReservationItem) {
            // The cast relies on generic-type rows being built only from GenericReservationItem;
            // any other ReservationItem reaching this holder throws ClassCastException.
            val reservationItem = item as GenericReservationItem

            binding.textBookingReference.text = reservationItem.bookingCode.asString(ctx)
            binding.textPropertyAddress.text = reservationItem.address
            binding.textPropertyCheckinOutInfo.text = reservationItem.moveInOutDate

            // The listener is set again on every bind, so a recycled row reports the id of the
            // item it now shows.
            binding.root.onClickWithDebounce {
                clickAction(reservationItem.reservationId)
            }
            bindPhoto(reservationItem.baseUrl, reservationItem.photoName)
        }

        private fun bindPhoto(baseUrl: String, photoId: String) {
            // With no photo name there is nothing to load, so the empty-photo placeholder shows.
            binding.layoutEmptyPhoto.root.isVisible = photoId.isEmpty()
            // Visibility is set before this return, so a recycled row that had a photo shows the
            // placeholder again.
            if (photoId.isEmpty()) return
            // The listener overrides nothing and uses BGImageLoaderListener's default members.
            bgImageLoader.loadImage(
                binding.imageProperty,
                LoadImageParams(dynamicUrlCreator.createUrl(baseUrl, photoId)),
                object : BGImageLoaderListener {}
            )
        }
    }
}
