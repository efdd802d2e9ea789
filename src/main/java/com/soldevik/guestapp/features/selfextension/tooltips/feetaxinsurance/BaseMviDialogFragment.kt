/*
 * Abstract dialog fragment with no members of its own; Hilt_FeeTaxInsuranceTooltipFragment builds
 * on it.
 */
package com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance

import androidx.fragment.app.DialogFragment

abstract class BaseMviDialogFragment : DialogFragment()
