/*
 * Internal exception whose message defaults to a fixed text unless the caller passes another.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel

internal class PropertyNotAvailableException(
    override val message: String = "Property is not available"
): Exception()
