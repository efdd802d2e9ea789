/*
 * Turns a currency and a list of cleaning services into the items of the prices content.
 * mapToCleaningPricesItems sorts the services once and passes the same sorted list to
 * mapDescription and mapToTable, so the description and the table follow one order. The
 * description is always added first. The table follows only when at least one service yields a
 * row, and mapToTableItem drops each service whose pricing is UNDEFINED.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.ui.items

import com.soldevik.collections.addIfNotNull
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.listformatter.BgListFormatter
import com.soldevik.priceformatter.PriceFormatter
import com.soldevik.support.R
import com.soldevik.support.cleaning.models.CleaningCurrency
import com.soldevik.support.cleaning.models.CleaningService
import com.soldevik.support.cleaning.models.CleaningServiceType
import com.soldevik.support.cleaning.models.PricingType
import com.soldevik.support.cleaning.models.sorted
import com.soldevik.support.cleaning.schedulecleaning.ui.getTitleTextResource

class CleaningPricesItemMapper(
    private val priceFormatter: PriceFormatter,
    private val bgListFormatter: BgListFormatter
) {

    fun mapToCleaningPricesItems(
        currency: CleaningCurrency,
        services: List<CleaningService>
    ): List<CleaningPricesItem> = buildList {
        val sortedServices = services.sorted(includeCleaning = true)

        add(mapDescription(sortedServices))
        // mapToTable returns null when no service yields a row, and the result then holds only the
        // description.
        addIfNotNull(mapToTable(sortedServices, currency))
    }

    private fun mapDescription(
        services: List<CleaningService>
    ): CleaningPricesItem.Description {
        val descriptionText: TextResource.TextResourceBuilder = TextResource.builder(separator = " ")

        // A service counts as included if it is the cleaning itself or its price is INCLUDED.
        // Every other service, UNDEFINED ones too, goes to paid. For example, cleaning (PRICED),
        // windows (INCLUDED) and oven (PRICED) give included = cleaning and windows, and paid =
        // oven.
        val (included, paid) = services.partition {
            it.type == CleaningServiceType.CLEANING || it.price.type == PricingType.INCLUDED
        }

        // The included sentence is always appended, and its plural count is 0 when nothing is
        // included.
        descriptionText.append(
            TextResource.fromPluralStringId(
                R.plurals.cleaning_prices_description_included_text,
                included.size,
                bgListFormatter.format(included.map { it.getTitleTextResource() })
            )
        )

        // The paid sentence is added only when paid services exist, and the builder joins it to
        // the first sentence with a single space.
        if (paid.isNotEmpty()) {
            descriptionText.append(
                TextResource.fromPluralStringId(
                    R.plurals.cleaning_prices_description_paid_text,
                    paid.size,
                    bgListFormatter.format(paid.map { it.getTitleTextResource() })
                )
            )
        }

        return CleaningPricesItem.Description(text = descriptionText)
    }

    private fun mapToTable(
        services: List<CleaningService>,
        currency: CleaningCurrency
    ): CleaningPricesItem.Table? {
        val items = buildList {
            services.forEach { service ->
                add(mapToTableItem(service, currency) ?: return@forEach)
            }
        }

        // Returning null instead of an empty table lets addIfNotNull in the caller leave the table
        // out.
        return if (items.isNotEmpty()) CleaningPricesItem.Table(items = items) else null
    }

    private fun mapToTableItem(
        service: CleaningService,
        currency: CleaningCurrency
    ): PricesTableItem? {
        val title = service.getTitleTextResource()

        // A PRICED cleaning service gets a null type, so its row shows no type label. PRICED
        // add-ons get the add-on label, and INCLUDED services get the included label.
        val type = when (service.price.type) {
            PricingType.UNDEFINED -> return null
            PricingType.INCLUDED -> TextResource.fromStringId(R.string.cleaning_prices_included)
            PricingType.PRICED -> when (service.type) {
                CleaningServiceType.CLEANING -> null // without type
                else -> TextResource.fromStringId(R.string.cleaning_prices_add_on)
            }
        }

        val price = when (service.price.type) {
            PricingType.UNDEFINED -> return null
            PricingType.INCLUDED -> TextResource.fromStringId(R.string.cleaning_prices_free)
            PricingType.PRICED -> {
                // The amount is formatted together with the currency code, and the resulting plain
                // string is wrapped as text.
                val formattedPrice = priceFormatter.format(service.price.amount, currency.code)
                TextResource.fromText(formattedPrice)
            }
        }

        return PricesTableItem(title, type, price)
    }
}
