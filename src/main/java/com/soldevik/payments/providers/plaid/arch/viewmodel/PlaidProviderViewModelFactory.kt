/*
 * Passes an already built PlaidProviderViewModel to the base factory, which supplies it.
 */
package com.soldevik.payments.providers.plaid.arch.viewmodel

import com.soldevik.viewmodel.BaseViewModelFactory

class PlaidProviderViewModelFactory(
    plaidProviderViewModel: PlaidProviderViewModel
) : BaseViewModelFactory<PlaidProviderViewModel>(plaidProviderViewModel)
