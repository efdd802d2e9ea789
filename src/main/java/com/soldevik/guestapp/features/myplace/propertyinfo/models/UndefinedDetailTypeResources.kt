/*
 * Fallback resources for detail types with no fixed entry; the icon defaults to info.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons

/**
 * The title is passed in as the detail's own raw text rather than a string resource.
 */
internal class UndefinedDetailTypeResources(
    override val icon: DrawableResource.BgIcon = Icons.info,
    override val title: TextResource,
) : DetailTypeResources
