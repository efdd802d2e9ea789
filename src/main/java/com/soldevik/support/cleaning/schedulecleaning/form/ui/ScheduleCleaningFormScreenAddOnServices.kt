/*
 * Lays out the add-on services step as one scrolling list. A description item comes first, then
 * one row per selectable service, then a read-more link at the end. Service rows forward the
 * toggle callback unchanged, and the link calls onReadMoreClick.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldevik.designsystem.compose.button.UnderlineButton
import com.soldevik.designsystem.compose.button.UnderlineButtonStyle
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableAddOnService

@Composable
internal fun ColumnScope.ScheduleCleaningFormScreenAddOnServices(
  selectableAddOnServices: List<SelectableAddOnService>,
  onAddOnServiceClick: (Boolean, CleaningServiceType) -> Unit,
  onReadMoreClick: () -> Unit
) {
  LazyColumn(modifier = Modifier.testTag("schedule_cleaning_services_list_tag").fillMaxSize(),
      contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp)) {
    // addOnServicesDescription is used as this item's content, so it always sits above the
    // services, even when the list is empty.
    item(content = addOnServicesDescription)
    // Rows are built by index from the list. With an empty list no service rows appear, but the
    // first and last items are still shown. Every row reports the same null content type.
    items(count = selectableAddOnServices.size,
        contentType = { null },
        itemContent = { index: Int ->
      val item = selectableAddOnServices[index]
        AddOnService(selectableAddOnService = item, onAddOnServiceClick = onAddOnServiceClick, modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
    })
    item {
      // Modifier order matters here. The offset moves the padded button 8dp to the left after its
      // 24dp horizontal padding is applied. As a result the button content starts about 16dp from
      // the list edge, while service rows start at 24dp.
      UnderlineButton(text = stringResource(R.string.schedule_cleaning_add_on_services_read_more),
          modifier = (Modifier.testTag("schedule_cleaning_read_more_button_tag").padding(top = 16.dp).offset(-(8.dp)).padding(horizontal = 24.dp)), style =
          UnderlineButtonStyle.BOLD, onClick = onReadMoreClick)
    }
  }
}
