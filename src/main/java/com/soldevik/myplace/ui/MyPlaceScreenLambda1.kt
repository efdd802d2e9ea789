package com.soldevik.myplace.ui

import androidx.compose.runtime.Composable
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.myplace.arch.viewmodel.MyPlaceViewModel
import com.soldevik.reservation.models.PropertyDetail

// Recomposes MyPlaceScreen with the captured arguments.
@Composable
internal fun MyPlaceScreenLambda1(
  model: MyPlaceViewModel,
  onBackPressed: () -> Unit,
  onPhotoClick: () -> Unit,
  onExitPopupCtaClick: () -> Unit,
  onDismissPopup: () -> Unit,
  onContactSupportLongClick: (Int) -> Unit,
  onMoveIn249ActionClick: () -> Unit,
  onMoveIn28ActionClick: () -> Unit,
  onMoveIn1ActionClick: () -> Unit,
  onSeeMoveInDetailsClick: (TextResource) -> Unit,
  onMoveOutDetailsClick: () -> Unit,
  onChangeMoveInClick: (String) -> Unit,
  onExtendStayClick: (String) -> Unit,
  onAddressClick: () -> Unit,
  onAddressLongClick: (PropertyDetail) -> Unit,
  onBookingCodeClick: () -> Unit,
  onAmenitiesSeeAllClick: (String) -> Unit
): @Composable () -> Unit = {
  MyPlaceScreen(
      model,
      onBackPressed,
      onPhotoClick,
      onExitPopupCtaClick,
      onDismissPopup,
      onContactSupportLongClick,
      onMoveIn249ActionClick,
      onMoveIn28ActionClick,
      onMoveIn1ActionClick,
      onSeeMoveInDetailsClick,
      onMoveOutDetailsClick,
      onChangeMoveInClick,
      onExtendStayClick,
      onAddressClick,
      onAddressLongClick,
      onBookingCodeClick,
      onAmenitiesSeeAllClick,
  )
}
