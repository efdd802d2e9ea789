/*
 * Drives the address screen: intents arrive through handleIntent, and results leave as state
 * updates or persisted one-off UI events. Loading fetches the reservation, caches its property,
 * and publishes sorted address rows plus an Uber flag taken from the property's city. The share,
 * map and Uber actions read that cached property, so they emit nothing until a load has succeeded,
 * though each still logs its analytics event first. Copy does not depend on loaded data.
 */
package com.soldevik.myplace.address.arch.viewmodel

import com.soldevik.city.CITIES_WITH_UBER_ENABLED
import com.soldevik.city.CityMapper
import com.soldevik.clipboard.Clipboard
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.guestapp.features.myplace.access.arch.MapsLinkCreator
import com.soldevik.myplace.address.analytics.AddressAnalyticsTracker
import com.soldevik.myplace.address.analytics.AddressPageViewTitle
import com.soldevik.myplace.address.ui.items.AddressItem
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.Property
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject

class AddressViewModel @Inject constructor(
    private val getReservationUseCase: GetReservationUseCase,
    private val clipboard: Clipboard,
    private val addressAnalyticsTracker: AddressAnalyticsTracker,
) : BaseViewModel<AddressState, AddressIntent, AddressUIEvent>() {

    /**
     * Cached from the latest successful load; while it is null, the share, map and Uber handlers
     * return without emitting.
     */
    private var property: Property? = null

    override fun initialState(): AddressState =
        AddressState(
            items = emptyList(),
            isUberEnabled = false
        )

    override suspend fun handleIntent(intent: AddressIntent) {
        when (intent) {
            LoadData -> handleLoadData()
            is Copy -> handleCopy(intent.text)
            ShareAddress -> handleShareAddress()
            OpenMap -> handleOpenMap()
            RequestUberRide -> handleRequestUberRide()
        }
    }

    private suspend fun handleLoadData() {
        addressAnalyticsTracker.pageView(AddressPageViewTitle.ADDRESS_DETAILS)
        // getOrThrow turns a failed lookup into an exception before the property or state is
        // touched, so earlier data stays in place.
        val reservation = getReservationUseCase.invoke(Unit).getOrThrow()
        property = reservation.property
        // Rows follow each component's order value, not list position; for orders 2 then 1, the
        // component with order 1 is shown first.
        val items = reservation.property.propertyAddressComponents
            .sortedBy { it.order }
            .map { AddressItem.GenericAddressItem(it.name, it.value) }

        // Uber is enabled only when the mapped city is in CITIES_WITH_UBER_ENABLED.
        val city = CityMapper.fromCode(reservation.property.cityCode)
        emitStateSafe {
            it.copy(
                items = items,
                isUberEnabled = CITIES_WITH_UBER_ENABLED.contains(city)
            )
        }
    }

    private fun handleCopy(text: String) {
        addressAnalyticsTracker.trackCopyAddress()
        clipboard.copy(R.string.my_place_address_copy_label, text)
        val message = TextResource.fromStringId(R.string.my_place_address_copied_to_clipboard)
        emitPersistedUIEvent(ShowSnackBar(message))
    }

    private fun handleShareAddress() {
        addressAnalyticsTracker.trackShareAddress()
        val property = property ?: return
        // The share text is the address-and-name line, then the floor and apartment details, an
        // empty part, and a Google Maps link for the coordinates, joined with newlines.
        val text = TextResource.builder("\n")
            .append("${property.address}, ${property.name},")
            .append(buildApartmentDetails(property, "\n"))
            .append("")
            .append(MapsLinkCreator.createGoogleLink(property.coordinates.lat, property.coordinates.lng))

        emitPersistedUIEvent(OpenShareDialog(text))
    }

    private fun buildApartmentDetails(property: Property, separator: String): TextResource {
        val isFloorsEmpty = property.floors.isEmpty()
        val isApartmentNameEmpty = property.apartmentCode.isNullOrBlank()

        // Floors and apartment are each added only when present; with neither, the builder comes
        // back with no parts.
        val text = TextResource.builder(separator)

        if (!isFloorsEmpty) {
            // The plural form is chosen by floor count and the floors are comma-joined, so floors
            // 2 and 3 give quantity 2 with the text 2, 3.
            text.append(
                R.plurals.my_place_address_floor_label,
                property.floors.size,
                property.floors.joinToString()
            )
        }

        if (!isApartmentNameEmpty) {
            text.append(
                R.string.my_place_address_apartment_label,
                property.apartmentCode.orEmpty().trim()
            )
        }
        return text
    }

    private fun handleOpenMap() {
        addressAnalyticsTracker.trackOpenMap()
        property?.let {
            emitPersistedUIEvent(NavigateToMap(it.coordinates.lat, it.coordinates.lng, it.address))
        }
    }

    private fun handleRequestUberRide() {
        addressAnalyticsTracker.trackOpenUber()
        property?.let {
            emitPersistedUIEvent(
                NavigateToUber(
                    lat = it.coordinates.lat,
                    lng = it.coordinates.lng,
                    name = it.name,
                    address = it.address
                )
            )
        }
    }

}
