/*
 * Lets a holder name which child view a swipe acts on.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter

import android.view.View

interface Swipeable {
    fun viewToSwipe(): View
}
