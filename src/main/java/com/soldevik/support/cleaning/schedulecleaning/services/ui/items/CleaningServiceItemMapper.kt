/*
 * Turns domain cleaning services into display rows. It orders them with the shared sorted helper
 * and then maps each one independently.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.ui.getAddOnServiceResources

class CleaningServiceItemMapper {

    fun mapToCleaningServiceItem(services: List<CleaningService>): List<CleaningServiceItem> {
        return services
            .sorted(true)
            .map { mapToCleaningServiceItem(it) }
    }

    private fun mapToCleaningServiceItem(service: CleaningService): CleaningServiceItem {
        val resources = service.type.getAddOnServiceResources()
        // The branch checks the type on the resolved resources, not on the service itself. An
        // undefined result falls back to the service's raw title text.
        val title = when (resources.type) {
            CleaningServiceType.UNDEFINED -> TextResource.fromText(service.title)
            else -> TextResource.fromStringId(resources.title)
        }
        val description = when (resources.type) {
            // Undefined services get no description line.
            CleaningServiceType.UNDEFINED -> null
            else -> TextResource.fromStringId(resources.servicesDescription)
        }
        return CleaningServiceItem(
            title = title,
            description = description,
        )
    }
}
