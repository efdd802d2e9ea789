/*
 * Suspending callback that writes toolbar visibility: true while a scroll is in progress or
 * whenever the list's first visible item index is not 0.
 */
package com.soldevik.myplace.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal class MyPlaceContentToolbarVisibility(
    private val isToolbarVisible: MutableState<Boolean>,
    private val listState: LazyListState,
) : suspend (Boolean) -> Unit {
  override suspend fun invoke(isScrollInProgress: Boolean) {
      isToolbarVisible.value = isScrollInProgress || listState.firstVisibleItemIndex != 0 // Always show toolbar when not at the top
  }
}
