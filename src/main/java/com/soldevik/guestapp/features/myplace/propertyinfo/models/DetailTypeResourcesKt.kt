/*
 * Picks display resources for a property detail: the fixed entry for its type if one exists,
 * otherwise a fallback built from its own title.
 */
@file:JvmName("DetailTypeResourcesKt")

package com.soldevik.guestapp.features.myplace.propertyinfo.models

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.reservation.models.PropertyDetail

/**
 * Looks through the entries in order and takes the first whose detailType matches; for example, a
 * RULES detail gets the notesHouse icon and a localized title.
 */
val PropertyDetail.resources: DetailTypeResources
    get() = FixedDetailTypeResources.entries.find { it.detailType == this.type }
        ?: UndefinedDetailTypeResources(
            title = TextResource.fromText(this.title),
        )
