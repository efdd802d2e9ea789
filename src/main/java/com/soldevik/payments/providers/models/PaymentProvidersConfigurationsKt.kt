/*
 * Filters the provider configurations by the service types they support.
 */
package com.soldevik.payments.providers.models

/**
 * The result order is always stripe, plaid, iyzico, bank, skipping any that lack the service type;
 * the list is empty when none have it.
 */
fun PaymentProvidersConfigurations.getEnabledConfigurations(serviceType: ServiceType): List<BaseProviderConfiguration> {
    return buildList {
        if (stripe.serviceTypes.contains(serviceType)) add(stripe)
        if (plaid.serviceTypes.contains(serviceType)) add(plaid)
        if (iyzico.serviceTypes.contains(serviceType)) add(iyzico)
        if (bank.serviceTypes.contains(serviceType)) add(bank)
    }
}

fun PaymentProvidersConfigurations.hasEnabledPaymentMethod(serviceType: ServiceType): Boolean {
    return getEnabledConfigurations(serviceType).isNotEmpty()
}
