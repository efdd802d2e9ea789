/*
 * Contract for the icon and title shown for one kind of property detail.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource

interface DetailTypeResources {
    val icon: DrawableResource.BgIcon
    val title: TextResource
}
