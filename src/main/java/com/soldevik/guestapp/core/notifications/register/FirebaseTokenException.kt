/*
 * Raised when a failed token task supplies no exception of its own.
 */
package com.soldevik.guestapp.core.notifications.register

internal class FirebaseTokenException : Exception("Could not retrieve Firebase token")
