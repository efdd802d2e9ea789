package com.soldevik.payments.methods.ui.items

import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod

/**
 * Represents UI elements for payment method screen.
 */
sealed class PaymentMethodScreenItem {
    /**
     * Payment method item that can be swiped.
     */
    data class SwipeablePaymentMethod(
        val paymentMethod: PaymentMethod,
        val text: TextResource,
        val deleteText: Int,
        val brandIcon: DrawableResource,
        val selectionIcon: DrawableResource.BgIcon?,
        val deleteIcon: DrawableResource.BgIcon,
    ) : PaymentMethodScreenItem()

    /**
     * Item that represents a non saved payment method that can be deleted.
     */
    data class NonSavedPaymentMethod(
        val text: TextResource,
        val deleteText: Int,
        val brandIcon: DrawableResource.Illustration,
        val deleteIcon: DrawableResource.BgIcon,
    ) : PaymentMethodScreenItem()

    /**
     * Item that represents an expired payment method.
     */
    data class ExpiredPaymentMethod(
        val paymentMethod: PaymentMethod,
        val text: TextResource,
        val errorCaption: Int,
        val brandIcon: DrawableResource.Illustration,
        val selectionIcon: DrawableResource.BgIcon?,
    ) : PaymentMethodScreenItem()

    /**
     * Wallet payment method title.
     */
    data class WalletMethodTitle(val endIcon: EndIcon, val walletBrand: WalletBrand) : PaymentMethodScreenItem() {
        /**
         * The end slot is either a chevron or a selection icon, never both. Because the class is
         * sealed, a when over it covers every case once Chevron and SelectionIcon are handled.
         */
        sealed class EndIcon {
            data object Chevron : EndIcon()
            /**
             * The resource may be null, yet the value still chooses the selection variant rather
             * than Chevron.
             */
            data class SelectionIcon(val resource: DrawableResource.BgIcon?) : EndIcon()
        }
    }

    /**
     * Add payment method title.
     */
    data object AddPaymentMethodTitle : PaymentMethodScreenItem()

    /**
     * Add payment method type.
     */
    data class AddPaymentMethod(
        val text: TextResource,
        val fee: TextResource,
        val icon: DrawableResource.IconWithBackground,
        val paymentMethodType: PaymentMethodType,
        val paymentProvider: PaymentProvider,
    ) : PaymentMethodScreenItem()

    /**
     * Holds no data, and as a data object there is one shared instance, so every divider in a list
     * equals every other.
     */
    data object Divider : PaymentMethodScreenItem()
}
