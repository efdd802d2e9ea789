/*
 * Models the task sheet's rows as a closed set of item types, so a `when` over them can be
 * exhaustive. Data classes carry display content, while data objects are rows with no data of
 * their own.
 */
package com.soldevik.support.task.sheet.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.label.BgLabelStyle

sealed class TaskSheetItem {
    data class Header(
        val title: TextResource,
        val subtitle: String?,
        val status: TextResource,
        val statusLabelStyle: BgLabelStyle
    ) : TaskSheetItem()

    data object SendAMessageButton : TaskSheetItem()

    data object ManageRequestButton : TaskSheetItem()

    data class Cell(
        val title: TextResource,
        val body: TextResource?,
        val caption: TextResource?,
        val icon: DrawableResource.BgIcon
    ) : TaskSheetItem()

    data object CleaningInfo : TaskSheetItem()
}
