/*
 * Maps each source offset, truncated by toInt, to offset >= toolbarOffsetInPx; for example 47.9
 * becomes 47 and emits false against 48.
 */
package com.soldevik.myplace.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyPlaceContentToolbarVisibilityFlow(
    private val source: Flow<Number>,
    private val toolbarOffsetInPx: Float,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect { offset ->
      collector.emit(offset.toInt() >= toolbarOffsetInPx)
    }
  }
}
