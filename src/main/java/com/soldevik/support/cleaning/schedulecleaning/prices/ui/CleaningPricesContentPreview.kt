/*
 * Holds a composable preview lambda that renders CleaningPricesContent with fixed sample text. It
 * passes one description item followed by a table of three rows, and the last row has a much
 * longer title and type than the others.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.ui

import androidx.compose.runtime.Composable
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItem
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.PricesTableItem

@Suppress("MatchingDeclarationName")
private val cleaningPricesContentPreview = @Composable {
    // The sample mixes both CleaningPricesItem kinds, and the trailing empty lambda passes a no-op
    // as the second argument of CleaningPricesContent.
    CleaningPricesContent(
        items = listOf(
            CleaningPricesItem.Description(TextResource.fromText("Description")),
            CleaningPricesItem.Table(
                items = listOf(
                    PricesTableItem(
                        title = TextResource.fromText("Title"),
                        type = TextResource.fromText("Type"),
                        price = TextResource.fromText("Price")
                    ),
                    PricesTableItem(
                        title = TextResource.fromText("Title"),
                        type = TextResource.fromText("Type"),
                        price = TextResource.fromText("Price")
                    ),
                    PricesTableItem(
                        title = TextResource.fromText("LoooooooooooooooongTitle"),
                        type = TextResource.fromText("Loooooooong Type"),
                        price = TextResource.fromText("Price")
                    )
                )
            )
        ),
        {}
    )
}
