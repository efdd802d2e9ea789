/*
 * Shows one walkthrough page. It reads an image resource id and a text resource id from its
 * arguments and binds them into the page layout once the view exists. An id of 0, which is also
 * the result when no arguments were set, hides the matching view instead.
 */
package com.soldevik.login.walkthrough.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.soldevik.login.R
import com.soldevik.login.databinding.FragmentWalkthroughPageBinding
import com.soldevik.viewbinding.viewBinding

class WalkthroughPageFragment : Fragment(R.layout.fragment_walkthrough_page) {

    /**
     * Evaluated on first access in onViewCreated; Bundle.getInt also returns 0 when the key is
     * missing.
     */
    private val imageResId: Int by lazy {
        arguments?.getInt(BUNDLE_KEY_IMAGE_SRC) ?: 0
    }

    private val descriptionResId: Int by lazy {
        arguments?.getInt(BUNDLE_KEY_DESCR_SRC) ?: 0
    }

    private val binding by viewBinding(FragmentWalkthroughPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (imageResId == 0) {
            binding.animationWalkthroughImage.visibility = View.GONE
        } else {
            binding.animationWalkthroughImage.setImageResource(imageResId)
        }

        if (descriptionResId == 0) {
            binding.animationWalkthroughDescription.visibility = View.GONE
        } else {
            binding.animationWalkthroughDescription.setText(descriptionResId)
        }
    }

    companion object {

        const val BUNDLE_KEY_IMAGE_SRC = "animation-walkthrough-image-src"
        const val BUNDLE_KEY_DESCR_SRC = "animation-walkthrough-description-src"
    }
}
