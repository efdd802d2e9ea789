/*
 * Lists the snackbar styles, each paired with an optional icon; NEUTRAL's icon is null.
 */
package com.soldevik.designsystem.compose.snackbar

import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons

enum class SnackbarStyle(val icon: DrawableResource.BgIcon?) {
    NEUTRAL(null),
    POSITIVE(Icons.checkCircleBold),
    NEGATIVE(Icons.alertBold)
}
