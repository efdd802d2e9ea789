/*
 * Shows the payment methods screen body: a loading indicator while data loads, otherwise a
 * scrolling list built from the state's items. PaymentMethodsContentBody packs the state and seven
 * callbacks into a PaymentMethodsListContent and calls its Content with the loading flag. Content
 * hands each item, its index and every callback to PaymentMethodScreenItem, which draws that item
 * kind. The class only carries its constructor values into Content and keeps nothing between
 * recompositions.
 */
package com.soldevik.payments.methods.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsState
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem

/**
 * Renders the list of payment methods, or a loading indicator while loading.
 *
 * It holds:
 * - The [state] containing the mixed list of payment method models.
 * - The event handlers passed on to every list item.
 */
internal class PaymentMethodsListContent(
    private val state: PaymentMethodsState,
    private val onSelectPaymentMethod: (paymentMethod: PaymentMethod) -> Unit,
    private val onDeletePaymentMethod: (paymentMethod: PaymentMethod) -> Unit,
    private val onAddPaymentMethodClick: (paymentMethodType: PaymentMethodType, paymentProvider: PaymentProvider) -> Unit,
    private val onSelectNonSavedPaymentMethod: () -> Unit,
    private val onDeleteNonSavedPaymentMethod: () -> Unit,
    private val onSelectWallet: (WalletBrand) -> Unit
) {

    /**
     * The loading flag comes in as a parameter, not from state, so the caller decides when the
     * list replaces the indicator.
     */
    @Composable
    fun Content(isLoading: Boolean) {
        when (isLoading) {
            // While isLoading is true the list is not composed at all, so no item is drawn and no
            // callback can fire.
            true -> Loading()
            false -> {
                // The test tag lets UI tests find the list, and the 32 dp top and bottom padding
                // sits inside the scroll area, so it scrolls with the items.
                LazyColumn(
                    modifier = Modifier
                        .testTag("payment_methods_list_tag")
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = 32.dp,
                        bottom = 32.dp
                    )
                ) {
                    // Keys must be unique within the list: saved and expired rows use their
                    // payment method, while the fixed rows append their position, so a divider at
                    // index 3 gets "divider3" and one at index 7 gets "divider7".
                    itemsIndexed(
                        items = state.items,
                        key = { index, item ->
                            when (item) {
                                is PaymentMethodScreenItem.SwipeablePaymentMethod -> item.paymentMethod
                                is PaymentMethodScreenItem.ExpiredPaymentMethod -> item.paymentMethod
                                // Because these keys contain the index, inserting a row above one
                                // changes its key, and Compose treats it as a new item and drops
                                // its remembered state.
                                PaymentMethodScreenItem.Divider -> "divider$index"
                                is PaymentMethodScreenItem.AddPaymentMethod -> "add_payment_method$index"
                                // The when has no else branch, so each new item kind needs its own
                                // key branch here before the code compiles.
                                PaymentMethodScreenItem.AddPaymentMethodTitle -> "add_payment_method_title$index"
                                is PaymentMethodScreenItem.WalletMethodTitle -> "google_pay_method$index"
                                is PaymentMethodScreenItem.NonSavedPaymentMethod -> "NewPaymentMethod$index"
                            }
                        }
                    ) { index, item ->
                        PaymentMethodScreenItem(
                            item = item,
                            index = index,
                            selectPaymentMethod = onSelectPaymentMethod,
                            deletePaymentMethod = onDeletePaymentMethod,
                            addPaymentMethodClick = onAddPaymentMethodClick,
                            deleteNonSavedPaymentMethod = onDeleteNonSavedPaymentMethod,
                            selectNonSavedPaymentMethod = onSelectNonSavedPaymentMethod,
                            selectWalletMethod = onSelectWallet
                        )
                    }
                }
            }
        }
    }
}

/**
 * The screen's body: a loading indicator or the list of payment methods.
 */
@Composable
internal fun PaymentMethodsContentBody(
    isLoading: Boolean,
    state: PaymentMethodsState,
    onSelectPaymentMethod: (PaymentMethod) -> Unit,
    onDeletePaymentMethod: (PaymentMethod) -> Unit,
    onAddPaymentMethodClick: (PaymentMethodType, PaymentProvider) -> Unit,
    onSelectNonSavedPaymentMethod: () -> Unit,
    onDeleteNonSavedPaymentMethod: () -> Unit,
    onSelectWallet: (WalletBrand) -> Unit,
) {
    // A new PaymentMethodsListContent is built on every recomposition, so Content always uses the
    // latest state and callbacks.
    PaymentMethodsListContent(
        state,
        onSelectPaymentMethod,
        onDeletePaymentMethod,
        onAddPaymentMethodClick,
        onSelectNonSavedPaymentMethod,
        onDeleteNonSavedPaymentMethod,
        onSelectWallet,
    ).Content(isLoading)
}
