/*
 * Backs the My Place screen: intents arrive through handleIntent, and each is routed to one
 * handler. LoadData starts a long-lived combine over the reservation, amenities, move-in,
 * move-out, cleaning and payment-timeline flows. It turns each combined snapshot into items with
 * MyPlaceItemMapper and stores them in MyPlaceState. The same combine caches the latest
 * reservation in a field that the copy handlers read, so copying does nothing until data has
 * arrived. The other handlers record an analytics event first and then emit a persisted UI event
 * for navigation, a URL or a snackbar.
 */
package com.soldevik.myplace.arch.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldevik.amenities.arch.GetAmenitiesUseCase
import com.soldevik.amenities.models.Amenity
import com.soldevik.clipboard.Clipboard
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.enums.DetailType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.enums.amenity.MY_PLACE_AMENITIES_WITH_ORDER
import com.soldevik.extensibility.arch.ExtensionFlowState
import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase
import com.soldevik.guestapp.features.myplace.R
import com.soldevik.logger.GALegacyLogger
import com.soldevik.movein.arch.GetMoveOutRulesUseCase
import com.soldevik.movein.arch.ObserveMoveInUseCase
import com.soldevik.movein.models.MoveIn
import com.soldevik.myplace.analytics.MyPlaceAmenitySource
import com.soldevik.myplace.analytics.MyPlaceAnalyticsTracker
import com.soldevik.myplace.analytics.MyPlacePageViewTitle
import com.soldevik.myplace.arch.GetContractUseCase
import com.soldevik.myplace.moveout.arch.ObserveMoveOutUseCase
import com.soldevik.myplace.moveout.models.MoveOut
import com.soldevik.myplace.ui.items.AffiliateItem
import com.soldevik.myplace.ui.items.MyPlaceItemMapper
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase
import com.soldevik.paymenttimeline.models.PaymentTimeline
import com.soldevik.reservation.arch.ObserveReservationsUseCase
import com.soldevik.reservation.arch.ReservationAvailability
import com.soldevik.reservation.models.PropertyDetail
import com.soldevik.reservation.models.Reservation
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase
import com.soldevik.support.cleaning.models.CleaningConfiguration
import com.soldevik.urlcreator.WebsiteUrlProvider
import com.soldevik.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Fixed target of the E_SIM affiliate item; unlike the partnerships link, it does not come from
 * WebsiteUrlProvider.
 */
const val E_SIM_PROMOTION_URL = "https://discover.airalo.com/soldevik/"

/**
 * The generic arguments bind the state, intent and event types; myPlaceItemMapper is internal
 * rather than private, so other code in the module can reach it.
 */
class MyPlaceViewModel @Inject constructor(
    private val getAmenitiesUseCase: GetAmenitiesUseCase,
    private val getContractUseCase: GetContractUseCase,
    private val observeReservationsUseCase: ObserveReservationsUseCase,
    private val observeMoveInUseCase: ObserveMoveInUseCase,
    private val observeMoveOutUseCase: ObserveMoveOutUseCase,
    private val getExtensionFlowStateUseCase: GetExtensionFlowStateUseCase,
    private val observeCleaningConfigurationUseCase: ObserveCleaningConfigurationUseCase,
    private val getMoveOutRulesUseCase: GetMoveOutRulesUseCase,
    private val observePaymentTimelineUseCase: ObservePaymentTimelineUseCase,
    private val websiteUrlProvider: WebsiteUrlProvider,
    internal val myPlaceItemMapper: MyPlaceItemMapper,
    private val clipboard: Clipboard,
    private val myPlaceAnalyticsTracker: MyPlaceAnalyticsTracker
) : BaseViewModel<MyPlaceState, MyPlaceIntent, MyPlaceUIEvent>() {

    /**
     * Starts with no items; the screen stays empty until the combine in handleLoadData emits.
     */
    override fun initialState() = MyPlaceState(emptyList())

    /**
     * Latest reservation seen by the combine in handleLoadData; it is null before the first
     * snapshot and is read only by the copy handlers.
     */
    private var reservation: Reservation? = null

    override suspend fun handleIntent(intent: MyPlaceIntent) {
        // A when statement over the sealed MyPlaceIntent must be exhaustive, so adding an intent
        // subclass fails compilation until a branch is added here.
        when (intent) {
            is LoadData -> handleLoadData()
            OpenEssentialStayGuide -> handleOpenEssentialStayGuide()
            OpenPhoto -> handleOpenPhoto()
            ScheduleCleaning -> handleScheduleCleaning()
            SeeMoveInDetails -> handleSeeMoveInDetails()
            is SeeMoveOutDetails -> handleSeeMoveOutDetails(intent.inboxItemId)
            ChangeMoveIn -> handleChangeMoveIn()
            ExtendStay -> handleExtendStay()
            OpenAddressDetails -> handleOpenAddressDetails()
            CopyAddress -> handleCopyAddress()
            CopyBookingCode -> handleCopyBookingCode()
            ViewAllAmenities -> handleViewAllAmenities()
            is SelectAmenity -> handleSelectAmenity(intent.amenityType)
            is SelectPropertyDetail -> handleSelectPropertyDetail(intent.propertyDetail)
            OpenPaymentTimeline -> handleOpenPaymentTimeline()
            is ClickAffiliateItem -> handleClickAffiliateItem(intent.affiliateItem)
        }
    }

    /**
     * Returns right after launchIn starts collection in viewModelScope, so state updates arrive
     * later and keep coming until that scope ends or catch handles an error, which completes the
     * flow.
     */
    private suspend fun handleLoadData() {
        // The page view is tracked on every LoadData, before any data is fetched.
        myPlaceAnalyticsTracker.pageView(MyPlacePageViewTitle.MY_PLACE)

        // Reservation and amenities each collect produce(Unit) separately and drop every
        // non-Available value, so neither emits while no reservation is available.
        val reservation = observeReservationsUseCase.produce(Unit)
            .filterIsInstance<ReservationAvailability.Available>()
            .map { availability -> availability.reservation }
        val amenities = observeReservationsUseCase.produce(Unit)
            .filterIsInstance<ReservationAvailability.Available>()
            .map { availability -> loadAmenities(availability.reservation.id) }
        // Move-out rules are read once per LoadData, not observed; on failure the error goes to
        // onException and the mapper gets an empty list.
        val moveOutRules = try {
            getMoveOutRulesUseCase.invoke(Unit).getOrThrow()
        } catch (exception: Exception) {
            onException(exception)
            emptyList()
        }

        // combine waits until all six flows have emitted once, then reruns the transform with the
        // latest values whenever any one of them emits.
        combine<Any?, Unit>(
            reservation,
            amenities,
            observeMoveInUseCase.produce(Unit),
            observeMoveOutUseCase.produce(Unit),
            observeCleaningConfigurationUseCase.produce(Unit),
            observePaymentTimelineUseCase.produce(Unit)
        ) { values ->
            // Values arrive in the same order as the flows above
            val reservation = values[0] as Reservation
            @Suppress("UNCHECKED_CAST")
            val amenities = values[1] as List<Amenity>
            // The nullable casts accept null for move-in, move-out and payment timeline; the
            // non-null casts for reservation and cleaning configuration throw on null, which ends
            // in catch.
            val moveIn = values[2] as MoveIn?
            val moveOut = values[3] as MoveOut?
            val cleaningConfiguration = values[4] as CleaningConfiguration
            val paymentTimeline = values[5] as PaymentTimeline?

            this.reservation = reservation

            // Extension state is fetched anew for each snapshot, while moveOutRules stays the
            // value captured before combine.
            myPlaceItemMapper.map(
                reservation = reservation,
                amenities = amenities,
                moveIn = moveIn,
                moveOut = moveOut,
                moveOutRules = moveOutRules,
                extensionFlowState = getExtensionFlowState(),
                cleaningConfiguration = cleaningConfiguration,
                paymentTimeline = paymentTimeline
            ).let { myPlaceItems ->
                emitStateSafe { it.copy(items = myPlaceItems) }
            }
        }.catch { onException(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Failures are logged and mapped to ExtensionFlowState.Undefined instead of reaching
     * onException, so the mapper still runs for that snapshot.
     */
    private suspend fun getExtensionFlowState(): ExtensionFlowState = try {
        getExtensionFlowStateUseCase.invoke(Unit).getOrThrow()
    } catch (exception: Exception) {
        GALegacyLogger.e(exception)
        ExtensionFlowState.Undefined
    }

    /**
     * Each navigation handler below keeps one order: the analytics call first, then the persisted
     * UI event for its screen.
     */
    private fun handleOpenEssentialStayGuide() {
        myPlaceAnalyticsTracker.trackOpenGuide()
        emitPersistedUIEvent(NavigateToStayGuide)
    }

    private fun handleOpenPhoto() {
        myPlaceAnalyticsTracker.trackOpenPhoto()
        emitPersistedUIEvent(NavigateToGallery)
    }

    private fun handleScheduleCleaning() {
        myPlaceAnalyticsTracker.trackOpenCleaning()
        emitPersistedUIEvent(NavigateToScheduleCleaning)
    }

    private fun handleSeeMoveInDetails() {
        myPlaceAnalyticsTracker.trackOpenMoveInDetails()
        emitPersistedUIEvent(NavigateToMoveInDetails)
    }

    /**
     * inboxItemId from the SeeMoveOutDetails intent is forwarded unchanged into the event.
     */
    private fun handleSeeMoveOutDetails(inboxItemId: Int) {
        myPlaceAnalyticsTracker.trackOpenMoveOutInstructions()
        emitPersistedUIEvent(NavigateToMoveOutDetails(inboxItemId))
    }

    private fun handleChangeMoveIn() {
        myPlaceAnalyticsTracker.trackOpenToChangeMoveInDates()
        emitPersistedUIEvent(NavigateToChangeMoveIn)
    }

    private fun handleExtendStay() {
        myPlaceAnalyticsTracker.trackOpenExtension()
        emitPersistedUIEvent(NavigateToExtendStay)
    }

    private fun handleOpenAddressDetails() {
        myPlaceAnalyticsTracker.trackOpenAddressDetails()
        emitPersistedUIEvent(NavigateToAddressDetails)
    }

    /**
     * Analytics is tracked even when nothing is copied: with no reservation yet, or a null
     * property or address, there is no clipboard write and no snackbar.
     */
    private fun handleCopyAddress() {
        myPlaceAnalyticsTracker.trackCopyAddress()

        reservation?.property?.address?.let { address ->
            clipboard.copy(
                label = R.string.my_place_reservation_details_address_title,
                text = address
            )
            emitPersistedUIEvent(
                ShowSnackBar(
                    TextResource.fromStringId(R.string.my_place_reservation_details_copied_to_clipboard)
                )
            )
        }
    }

    /**
     * Same flow as handleCopyAddress, using the booking code and its own clipboard label; the
     * snackbar text is shared.
     */
    private suspend fun handleCopyBookingCode() {
        myPlaceAnalyticsTracker.trackCopyBookingReference()

        reservation?.bookingCode?.let { bookingCode ->
            clipboard.copy(
                label = R.string.my_place_reservation_details_booking_code_title,
                text = bookingCode
            )
            emitPersistedUIEvent(
                ShowSnackBar(
                    TextResource.fromStringId(R.string.my_place_reservation_details_copied_to_clipboard)
                )
            )
        }
    }

    private fun handleViewAllAmenities() {
        myPlaceAnalyticsTracker.trackOpenAmenities()
        emitPersistedUIEvent(NavigateToAmenitiesList)
    }

    /**
     * The raw type string goes both to analytics, tagged with MY_PLACE as the source, and to the
     * navigation event.
     */
    private fun handleSelectAmenity(amenityType: String) {
        myPlaceAnalyticsTracker.trackSelectAmenity(amenityType, MyPlaceAmenitySource.MY_PLACE)
        emitPersistedUIEvent(NavigateToAmenity(amenityType))
    }

    /**
     * Flattens every group's items and keeps only available amenities whose type, mapped by
     * AmenityTypeMapper.fromValue, is a key of MY_PLACE_AMENITIES_WITH_ORDER; it then sorts them
     * by that key's rank.
     */
    private suspend fun loadAmenities(reservationId: String): List<Amenity> {
        val myPlaceAmenitiesTypes = MY_PLACE_AMENITIES_WITH_ORDER.keys

        return getAmenitiesUseCase.invoke(GetAmenitiesUseCase.Params(reservationId)).getOrThrow()
            .flatMap { it.items }
            .filter { myPlaceAmenitiesTypes.contains(AmenityTypeMapper.fromValue(it.type)) }
            .filter { it.available }
            .sortedBy {
                // Example: ranks {A=0, B=1} and items [B, X, unavailable A, A] give [A, B];
                // sortedBy is stable, and the fallback rank is the map size.
                MY_PLACE_AMENITIES_WITH_ORDER.getOrDefault(
                    AmenityTypeMapper.fromValue(it.type),
                    MY_PLACE_AMENITIES_WITH_ORDER.size
                )
            }
    }

    /**
     * Analytics records the detail type before routing, so an open still counts even if the
     * contract lookup later fails.
     */
    private suspend fun handleSelectPropertyDetail(propertyDetail: PropertyDetail) {
        myPlaceAnalyticsTracker.trackOpenPropertyDetails(propertyDetail.type)
        when (propertyDetail.type) {
            // If navigateToContract returns null, the elvis return leaves the handler without
            // emitting any event.
            DetailType.CONTRACT -> emitPersistedUIEvent(navigateToContract() ?: return)

            DetailType.PACKAGE_INFORMATION -> emitPersistedUIEvent(NavigateToPackageInformation)

            // These types share the generic detail screen, which receives the whole
            // PropertyDetail.
            DetailType.UNDEFINED,
            DetailType.RULES,
            DetailType.GARBAGE,
            DetailType.DEFECTS -> emitPersistedUIEvent(NavigateToPropertyDetail(propertyDetail))
        }
    }

    /**
     * E_SIM opens the fixed E_SIM_PROMOTION_URL; OFFERS opens the partnerships URL built by
     * websiteUrlProvider.
     */
    private fun handleClickAffiliateItem(affiliateItem: AffiliateItem) {
        when (affiliateItem) {
            AffiliateItem.E_SIM -> handleOpenESimPromotion()
            AffiliateItem.OFFERS -> handleOpenPartnerships()
        }
    }

    private fun handleOpenESimPromotion() {
        myPlaceAnalyticsTracker.trackOpenESimPromotion()
        emitPersistedUIEvent(OpenUrl(E_SIM_PROMOTION_URL))
    }

    /**
     * Wraps the string from GetContractUseCase, which is the contract link, in NavigateToContract;
     * any exception goes to onException and yields null, so the caller emits nothing.
     */
    private suspend fun navigateToContract() = try {
        val contractId = getContractUseCase.invoke(Unit).getOrThrow()
        NavigateToContract(contractId)
    } catch (exception: Exception) {
        onException(exception)
        null
    }

    private fun handleOpenPaymentTimeline() {
        myPlaceAnalyticsTracker.trackOpenPaymentTimeline()
        emitPersistedUIEvent(NavigateToPaymentTimeline)
    }

    /**
     * The partnerships URL is requested from the provider on each click rather than cached.
     */
    private fun handleOpenPartnerships() {
        myPlaceAnalyticsTracker.trackOpenPartnerships()
        emitPersistedUIEvent(OpenUrl(websiteUrlProvider.partnershipsUrl()))
    }
}
