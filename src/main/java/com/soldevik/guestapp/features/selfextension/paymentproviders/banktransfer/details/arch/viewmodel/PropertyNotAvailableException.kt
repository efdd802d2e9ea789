package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

/**
 * Private to this file, so no other file can reference this type.
 */
private class PropertyNotAvailableException(
    override val message: String = "Property is not available"
): Exception()
