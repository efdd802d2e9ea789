/*
 * Turns cleaning services into add-on rows for a selection list. map orders the input with the
 * sorted extension, sends each service through mapToService, and keeps only the non-null results.
 * mapToService takes the title and description from the resources for the service's type, and the
 * price text and selection state from its pricing type.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningCurrency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.PricingType
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.ui.AddOnServiceResources
import com.soldevik.support.cleaning.schedulecleaning.ui.getAddOnServiceResources

class AddOnServiceMapper(
    private val priceFormatter: PriceFormatter,
) {

    fun map(services: List<CleaningService>, cleaningCurrency: CleaningCurrency): List<SelectableAddOnService> =
        buildList {
            // mapNotNull drops every service whose pricing type is UNDEFINED, because mapToService
            // returns null for those.
            val mapped = services.sorted(false)
                .mapNotNull { mapToService(service = it, cleaningCurrency = cleaningCurrency) }

            addAll(mapped)
        }

    private fun mapToService(
        service: CleaningService,
        cleaningCurrency: CleaningCurrency,
    ): SelectableAddOnService? {
        val resources = service.type.getAddOnServiceResources()

        // The first resource entry takes the service's own title.
        val title = when (resources.ordinal) {
            // This is keyed on ordinal, so reordering the entries of AddOnServiceResources changes
            // which service type shows its raw title.
            0 -> TextResource.fromText(service.title)
            else -> TextResource.fromStringId(resources.title)
        }

        val description = when (resources) {
            // UNDEFINED resources get no description, not an empty text.
            AddOnServiceResources.UNDEFINED -> null
            else -> TextResource.fromStringId(resources.description)
        }

        val formattedPrice = when (service.price.type) {
            PricingType.PRICED -> {
                TextResource.fromStringId(
                    R.string.schedule_cleaning_add_on_services_price_per_session,
                    priceFormatter.format(service.price.amount, cleaningCurrency.code),
                )
            }
            PricingType.INCLUDED -> TextResource.fromStringId(R.string.schedule_cleaning_add_on_services_price_free)
            // Returning here ends the mapping early, so this service never reaches the list.
            PricingType.UNDEFINED -> return null
        }

        val (isSelected, isEnabled) = when (service.price.type) {
            PricingType.PRICED -> false to true
            // Included services start selected and are disabled, so they cannot be toggled off.
            PricingType.INCLUDED -> true to false
            PricingType.UNDEFINED -> false to true
        }

        return SelectableAddOnService(
            isEnabled = isEnabled,
            isSelected = isSelected,
            cleaningServiceType = service.type,
            price = service.price.amount,
            title = title,
            description = description,
            formattedPrice = formattedPrice,
        )
    }
}
