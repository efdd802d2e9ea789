/*
 * Renders one lazy-list row by dispatching on the MyPlaceItem case to the matching section
 * composable and forwarding only the click callbacks that section takes, while the Divider case
 * draws a spacer bar instead. The when is the function's expression body, so every MyPlaceItem
 * case needs a branch here.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.divider.BgDivider
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.myplace.ui.items.AffiliateItem
import com.soldevik.myplace.ui.items.MyPlaceItem
import com.soldevik.reservation.models.PropertyDetail

/**
 * As an extension on LazyItemScope it can only be called from inside a lazy list item block. Some
 * callbacks are renamed on the way: onNavigateToAmenities becomes the amenities section's
 * onViewAllClick, onNavigateToAmenity becomes its onAmenityClick, and onSeeMoveOutDetailsClick
 * passes its inbox item id through unchanged.
 */
@Composable
internal fun LazyItemScope.MyPlaceListItem(
  item: MyPlaceItem,
  onPhotoClick: () -> Unit,
  onEssentialStayGuideClick: () -> Unit,
  onScheduleCleaningClick: () -> Unit,
  onSeeMoveInDetailsClick: () -> Unit,
  onSeeMoveOutDetailsClick: (inboxItemId: Int) -> Unit,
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
) = when (item) {
  is MyPlaceItem.Shortcuts -> ShortcutsSection(
    item = item,
    onPhotoClick = onPhotoClick,
    onEssentialStayGuideClick = onEssentialStayGuideClick,
    onScheduleCleaningClick = onScheduleCleaningClick,
    onSeeMoveInDetailsClick = onSeeMoveInDetailsClick,
    onSeeMoveOutDetailsClick = onSeeMoveOutDetailsClick,
  )
  is MyPlaceItem.ReservationDetailsItem -> ReservationDetailsSection(
    item = item,
    onChangeMoveInClick = onChangeMoveInClick,
    onExtendStayClick = onExtendStayClick,
    onAddressClick = onAddressClick,
    onAddressLongClick = onAddressLongClick,
    onBookingCodeClick = onBookingCodeClick
  )
  is MyPlaceItem.AmenitiesItem -> AmenitiesSection(
    item = item,
    onViewAllClick = onNavigateToAmenities,
    onAmenityClick = onNavigateToAmenity
  )
  is MyPlaceItem.KnowYourPlaceSectionItem -> KnowYourPlaceSection(
    item = item,
    onPropertyDetailClick = onPropertyDetailClick,
    onMoveInDetailsClick = onMoveInDetailsClick,
  )
  is MyPlaceItem.PaymentInfoSectionItem -> PaymentInfoSection(
    item = item,
    onPaymentTimelineClick = onPaymentTimelineClick
  )
  is MyPlaceItem.AffiliatesSectionItem -> AffiliateSection(
    item = item,
    onAffiliateClick = onAffiliateClick
  )
  // Divider is matched by equality rather than by type, and draws an 8 dp bar in the tertiary
  // surface color with 32 dp above and below and no horizontal inset.
  MyPlaceItem.Divider -> BgDivider(
    modifier = Modifier.padding(
      horizontal = 0.dp,
      vertical = 32.dp,
    ),
    color = BgTheme.bgSurfaceColors.surfaceTertiary,
    thickness = 8.dp
  )
}
