/*
 * Inflates each move-in layout through its generated view binding.
 */
package com.soldevik.movein.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The move-in layouts hold the views their bindings look up. */
@RunWith(RobolectricTestRunner::class)
class MoveInLayoutsTest {

    /**
     * The Material Components theme gives the Material views in these layouts the theme attributes
     * they require.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar))

    @Test
    fun theLayoutsInflateThroughTheirBindings() {
        // A generated binding's inflate throws if the layout lacks a view that the binding
        // requires, so each call below fails when its layout and binding drift apart.
        FragmentMoveInDetailsBinding.inflate(inflater)
        FragmentMoveInDateTimeSlotPickerBinding.inflate(inflater)
        ItemSlotGenericBinding.inflate(inflater)
        ItemMoveInEditBinding.inflate(inflater)
        ItemMoveInLocationBinding.inflate(inflater)
        ItemMoveInGenericInstructionsBinding.inflate(inflater)
        ItemMoveInLockboxInstructionsBinding.inflate(inflater)
        ItemMoveInBgAssocciateBinding.inflate(inflater)
        ItemMoveInPhotosBinding.inflate(inflater)
        ItemMoveInVideosBinding.inflate(inflater)
    }
}
