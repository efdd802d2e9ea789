@file:JvmName("AddOnServiceResourcesKt")

package com.soldevik.support.cleaning.schedulecleaning.ui

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.task.models.CleaningTaskService

/**
 * Returns the [AddOnServiceResources] to be used to enhanced UI handling for the given
 * [CleaningServiceType]
 *
 * @return [AddOnServiceResources] or [AddOnServiceResources.UNDEFINED] if not found
 */
val CleaningServiceType.addOnServiceResources: AddOnServiceResources
    get() {
        // A linear scan over all entries. A type with no entry of its own gets UNDEFINED, and with
        // it the -1 ids.
        return AddOnServiceResources.entries.firstOrNull { this == it.type }
            ?: AddOnServiceResources.UNDEFINED
    }

/**
 * Returns the [TextResource] to be used to enhance the title to be shown in UI for the given
 * [CleaningService]
 *
 * @return [TextResource] used to represent service's title
 */
val CleaningService.titleTextResource: TextResource
    get() {
        // UNDEFINED has no string ids, so the title carried by the service itself is shown.
        return if (type == CleaningServiceType.UNDEFINED) {
            TextResource.fromText(title)
        } else {
            TextResource.fromStringId(type.addOnServiceResources.title)
        }
    }

/**
 * Returns the [TextResource] to be used to enhance the title to be shown in UI for the given
 * [CleaningTaskService]
 *
 * @return [TextResource] used to represent service's title
 */
val CleaningTaskService.titleTextResource: TextResource
    get() {
        // Same fallback as for CleaningService: UNDEFINED shows the service's own title.
        return if (type == CleaningServiceType.UNDEFINED) {
            TextResource.fromText(title)
        } else {
            TextResource.fromStringId(type.addOnServiceResources.title)
        }
    }

/**
 * Returns the [TextResource] to be used to enhance the lowercase title to be shown in UI for the given
 * [CleaningService]
 *
 * @return [TextResource] used to represent service's title lowercase
 */
val CleaningService.titleLowercaseTextResource: TextResource
    get() {
        return if (type == CleaningServiceType.UNDEFINED) {
            // lowercase() uses the invariant locale, not the device locale, so the result is the
            // same on every device.
            TextResource.fromText(title.lowercase())
        } else {
            TextResource.fromStringId(type.addOnServiceResources.titleLowercase)
        }
    }

@JvmName("addOnServiceResourcesOf")
fun CleaningServiceType.getAddOnServiceResources(): AddOnServiceResources = addOnServiceResources

@JvmName("titleTextResourceOf")
fun CleaningService.getTitleTextResource(): TextResource = titleTextResource

@JvmName("titleTextResourceOf")
fun CleaningTaskService.getTitleTextResource(): TextResource = titleTextResource
