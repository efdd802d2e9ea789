/*
 * Holds one payment plan choice (whether it is selected, its installment kind, grand total,
 * surcharge and optional discount) and copies it into and out of an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel is read back in sequence with no field names. The nullable discount is written
 * after a 0/1 presence flag so the reader knows whether discount data follows.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.models

import android.os.Parcel
import android.os.Parcelable
import com.soldevik.enums.selfextension.Installments
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.Discount
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models.GrandTotal
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal

data class PaymentPlanOption(
    val isSelected: Boolean,
    val installments: Installments,
    val grandTotal: GrandTotal,
    val surcharge: BigDecimal,
    val discount: Discount?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // The enum is stored by its name, so on reading, valueOf throws if the name matches no
        // Installments constant, and the !! throws if the string is null.
        parcel.writeString(installments.name)
        grandTotal.writeToParcel(parcel, flags)
        parcel.writeSerializable(surcharge)
        // A flag of 0 means nothing follows for the discount, and 1 means the discount's own
        // fields follow; createFromParcel reads this flag before deciding whether to read a
        // Discount.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPlanOption> {
        override fun createFromParcel(parcel: Parcel): PaymentPlanOption {
            return PaymentPlanOption(
                isSelected = parcel.readInt() != 0,
                installments = Installments.valueOf(parcel.readString()!!),
                grandTotal = parcelableCreator<GrandTotal>().createFromParcel(
                    parcel,
                ),
                surcharge = parcel.readSerializable() as BigDecimal,
                discount = if (parcel.readInt() == 0) null else parcelableCreator<Discount>().createFromParcel(
                    parcel,
                ),
            )
        }

        override fun newArray(size: Int): Array<PaymentPlanOption?> {
            return arrayOfNulls(size)
        }
    }
}
