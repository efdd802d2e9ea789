package com.soldevik.myplace.ui

import androidx.compose.runtime.Composable
import com.soldevik.myplace.arch.viewmodel.MyPlaceState
import com.soldevik.myplace.ui.items.AffiliateItem
import com.soldevik.reservation.models.PropertyDetail

// Recomposes MyPlaceContent with the captured arguments.
@Composable
private fun MyPlaceScreenLambda12(
  state: MyPlaceState,
  onPhotoClick: () -> Unit,
  onEssentialStayGuideClick: () -> Unit,
  onScheduleCleaningClick: () -> Unit,
  onSeeMoveInDetailsClick: () -> Unit,
  onSeeMoveOutDetailsClick: (Int) -> Unit,
  onChangeMoveInClick: () -> Unit,
  onExtendStayClick: () -> Unit,
  onAddressClick: () -> Unit,
  onAddressLongClick: () -> Unit,
  onBookingCodeClick: () -> Unit,
  onNavigateToAmenities: () -> Unit,
  onNavigateToAmenity: (String) -> Unit,
  onPropertyDetailClick: (PropertyDetail) -> Unit,
  onMoveInDetailsClick: () -> Unit,
  onPaymentTimelineClick: () -> Unit,
  onAffiliateClick: (AffiliateItem) -> Unit
): @Composable () -> Unit = {
    MyPlaceContent(
        state,
        onPhotoClick,
        onEssentialStayGuideClick,
        onScheduleCleaningClick,
        onSeeMoveInDetailsClick,
        onSeeMoveOutDetailsClick,
        onChangeMoveInClick,
        onExtendStayClick,
        onAddressClick,
        onAddressLongClick,
        onBookingCodeClick,
        onNavigateToAmenities,
        onNavigateToAmenity,
        onPropertyDetailClick,
        onMoveInDetailsClick,
        onPaymentTimelineClick,
        onAffiliateClick,
    )
}
