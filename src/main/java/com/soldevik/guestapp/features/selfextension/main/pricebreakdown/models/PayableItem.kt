/*
 * Wraps each kind of priced component (rent, utilities, taxes, client insurance, amenities, extra
 * fees, common fees) in one sealed type so a breakdown can handle them alike. Every subtype takes
 * its total from the wrapped model and matches a term id against that model's id.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import androidx.annotation.StringRes
import com.soldevik.guestapp.features.selfextension.R
import java.math.BigDecimal

sealed class PayableItem {
    /**
     * The get: target puts StringRes on the getter, so lint treats values read from it as string
     * resource ids.
     */
    @get:StringRes
    abstract val titleResId: Int
    abstract val totalAmount: BigDecimal

    /**
     * True when the given term id equals the wrapped model's id, by exact string equality, so an
     * id that differs in case or spacing does not match.
     */
    abstract fun refersWithTermId(termId: String): Boolean

    /**
     * As a data class, equality and hashing depend only on the wrapped rent; the title and total
     * declared in the body are not part of equals.
     */
    data class RentPayableItem(val rent: Rent) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_price_breakdown_rent

        /**
         * Captured once when the item is built, not recomputed on each read.
         */
        override val totalAmount: BigDecimal = rent.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == rent.id
        }
    }

    data class UtilitiesPayableItem(val utilities: Utilities) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_price_breakdown_utilities

        override val totalAmount: BigDecimal = utilities.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == utilities.id
        }
    }

    data class TaxPayableItem(val tax: Tax) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_price_breakdown_taxes

        override val totalAmount: BigDecimal = tax.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == tax.id
        }
    }

    data class ClientInsurancePayableItem(val clientInsurance: ClientInsurance) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_client_insurance

        override val totalAmount: BigDecimal = clientInsurance.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == clientInsurance.id
        }
    }

    data class AmenityPricePayableItem(val amenityPrice: AmenityPrice) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_amenity_price_payable_item

        override val totalAmount: BigDecimal = amenityPrice.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == amenityPrice.id
        }
    }

    data class ExtraFeePayableItem(val extraFee: ExtraFee) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_main_extrafees_payable_item

        override val totalAmount: BigDecimal = extraFee.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == extraFee.id
        }
    }

    /**
     * Takes its title from the calendar utilities breakdown strings, not from the price breakdown
     * ones.
     */
    data class CommonFeesPayableItem(val commonFees: CommonFees) : PayableItem() {
        override val titleResId: Int = R.string.self_extension_calendar_utilities_breakdown_common_fees

        override val totalAmount: BigDecimal = commonFees.totalAmount

        override fun refersWithTermId(termId: String): Boolean {
            return termId == commonFees.id
        }
    }
}
