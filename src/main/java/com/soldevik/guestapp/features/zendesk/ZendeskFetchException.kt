/*
 * Exception whose message comes from the overridden property, not the superclass constructor.
 */
package com.soldevik.guestapp.features.zendesk

class ZendeskFetchException(
    override val message: String
) : Exception()
