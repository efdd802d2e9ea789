/*
 * Pairs each card brand with the drawable used to show it; the resources extension property looks
 * up entries by brand.
 */
package com.soldevik.payments.models

import androidx.annotation.DrawableRes
import com.soldevik.designsystem.R
import com.soldevik.enums.paymentproviders.CreditCardBrand

enum class CreditCardBrandResources(val creditCardBrand: CreditCardBrand, @DrawableRes val iconId: Int) {
    /**
     * UNDEFINED is the fallback for brands with no entry, so it uses the generic card background.
     */
    UNDEFINED(CreditCardBrand.UNDEFINED, R.drawable.ll_credit_card_background),
    AMERICAN_EXPRESS(CreditCardBrand.AMERICAN_EXPRESS, R.drawable.vd_american_express),
    VISA(CreditCardBrand.VISA, R.drawable.vd_visa),
    MASTER_CARD(CreditCardBrand.MASTER_CARD, R.drawable.vd_master_card),
    JCB(CreditCardBrand.JCB, R.drawable.vd_jcb),
    DISCOVER(CreditCardBrand.DISCOVER, R.drawable.vd_discover),
    UNION_PAY(CreditCardBrand.UNION_PAY, R.drawable.vd_union_pay),
    DINERS_CLUB(CreditCardBrand.DINERS_CLUB, R.drawable.vd_diners_club),
    /**
     * CARTES_BANCAIRES has no own logo and reuses that generic background.
     */
    CARTES_BANCAIRES(CreditCardBrand.CARTES_BANCAIRES, R.drawable.ll_credit_card_background),
}
