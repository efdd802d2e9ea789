package com.soldevik.designsystem.compose.sheet

import com.soldevik.bottomsheet.BaseBottomSheetDialogFragment

/**
 * A bottom sheet whose subclass draws its content with Compose (a ComposeView from onCreateView).
 * It opens expanded and, like every base bottom sheet, is not cancelable until the subclass says so.
 */
abstract class ComposeBottomSheetFragment : BaseBottomSheetDialogFragment()
