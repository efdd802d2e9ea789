/*
 * Inflates the walkthrough and reservation-list layouts through their generated view bindings
 * under a Material Components theme, and checks that the list toolbar's first menu item is the
 * logout action.
 */
package com.soldevik.login.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.soldevik.reservation.databinding.ActivityReservationsBinding
import com.soldevik.reservation.databinding.ListItemReservationBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login and booking-list layouts hold the views their bindings look up. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutsTest {

    /**
     * The bindings inflate against this themed context, so the layouts' theme attributes resolve
     * from the Material Components DayNight theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
    )

    @Test
    fun theLayoutsInflateThroughTheirBindings() {
        // Each inflate throws if a view its binding requires is missing, so these calls act as
        // assertions on their own.
        FragmentWalkthroughBinding.inflate(inflater)
        FragmentWalkthroughPageBinding.inflate(inflater)
        val list = ActivityReservationsBinding.inflate(inflater)
        ListItemReservationBinding.inflate(inflater)

        assertEquals(com.soldevik.reservation.R.id.select_reservation_logout, list.toolbar.menu.getItem(0).itemId)
    }
}
