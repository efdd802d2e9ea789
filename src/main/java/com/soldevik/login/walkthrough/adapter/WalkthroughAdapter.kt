/*
 * Gives a ViewPager2 three walkthrough pages. FragmentStateAdapter calls createFragment whenever
 * it needs a page. Each page is a new WalkthroughPageFragment whose drawable and string resource
 * ids travel in its arguments bundle under two string keys.
 */
package com.soldevik.login.walkthrough.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.login.R
import com.soldevik.login.walkthrough.ui.WalkthroughPageFragment

internal class WalkthroughAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The pager only asks for positions below this count, so the fixed 3 has to match the cases 0
     * to 2 in createFragment; adding a page means changing both.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..2 fall to the else branch, which uses the bedroom illustration and
        // description id 0. The pager never asks for these positions while the count stays at 3.
        return when (position) {
            0 -> createAnimatedWalkthroughFragment(
                R.drawable.pic_walkthrough_step1,
                R.string.walkthrough_page_first_description_text
            )
            1 -> createAnimatedWalkthroughFragment(
                R.drawable.pic_walkthrough_step2,
                R.string.walkthrough_page_second_description_text
            )
            2 -> createAnimatedWalkthroughFragment(
                R.drawable.pic_walkthrough_step3,
                R.string.walkthrough_page_third_description_text
            )
            else -> createAnimatedWalkthroughFragment(Icons.Illustrations.bedroom.resId, 0)
        }
    }

    /**
     * The ids go in arguments rather than a constructor, because the framework restores a
     * recreated fragment's arguments but not constructor parameters.
     */
    private fun createAnimatedWalkthroughFragment(
        @DrawableRes animationResId: Int,
        @StringRes descriptionTextResId: Int
    ): WalkthroughPageFragment =
        WalkthroughPageFragment().apply {
            arguments = bundleOf(
                "animation-walkthrough-image-src" to animationResId,
                "animation-walkthrough-description-src" to descriptionTextResId
            )
        }
}
