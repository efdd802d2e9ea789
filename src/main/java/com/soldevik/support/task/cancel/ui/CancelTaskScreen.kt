/*
 * Renders the task-cancellation screen and connects it to its view model. CancelTaskScreen
 * collects the model's state, routes persisted UI events to the navigation callbacks, sends
 * LoadData once with the case and task ids, and passes the current state into CancelTaskContent.
 * CancelTaskContent crossfades between a centred loading spinner, a list of items with a confirm
 * button, and a failure slate, chosen by state.content. Both the confirm button and the failure
 * button send the CancelTask intent through the same callback.
 */
package com.soldevik.support.task.cancel.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.soldevik.compose.semantics.setListSize
import com.soldevik.compose.semantics.testLazyItemPosition
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.cell.BgCell
import com.soldevik.designsystem.compose.cell.CellBody
import com.soldevik.designsystem.compose.cell.CellTitle
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicator
import com.soldevik.designsystem.compose.progressbar.BgProgressIndicatorSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTask
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTaskState
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTaskViewModel
import com.soldevik.support.task.cancel.arch.viewmodel.CloseScreen
import com.soldevik.support.task.cancel.arch.viewmodel.CloseScreenUpToTaskSheet
import com.soldevik.support.task.cancel.arch.viewmodel.LoadData
import com.soldevik.support.task.cancel.arch.viewmodel.ShowSuccessfulCancelledFeedback
import com.soldevik.support.task.cancel.ui.items.CancelTaskItem
import com.soldevik.textresource.composeString
import com.soldevik.ui.Slate
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observePersistedUIEvents

/**
 * These tags let UI tests find the crossfade root, the confirm button and the item list, so
 * renaming them breaks those lookups.
 */
internal const val CANCEL_TASK_ROOT_TAG = "cancel_task_root_tag"
internal const val CANCEL_TASK_CONFIRM_BUTTON_TAG = "cancel_task_confirm_button_tag"
internal const val CANCEL_TASK_ITEM_LIST_TAG = "cancel_task_item_list_tag"

@Composable
internal fun CancelTaskScreen(
  taskId: String,
  supportCaseId: String,
  onClickNavigationIcon: () -> Unit,
  onCloseScreenUpToTaskSheet: () -> Unit,
  onShowSuccessfulCancelledFeedback: () -> Unit,
  model: CancelTaskViewModel = hiltViewModel(),
) {
  // The state holder is read here and its value is passed down, so each new state emitted by the
  // model recomposes the content below.
  val state = model.collectAsState()

  // Each of the three events maps to exactly one callback. CloseScreen shares
  // onClickNavigationIcon with the toolbar, so the model closing the screen and the user tapping
  // back leave the same way.
  model.observePersistedUIEvents {
    when (it) {
      CloseScreen -> onClickNavigationIcon()
      CloseScreenUpToTaskSheet -> onCloseScreenUpToTaskSheet()
      ShowSuccessfulCancelledFeedback -> onShowSuccessfulCancelledFeedback()
    }
  }

  // LoadData is wrapped in OnceEffect so that recompositions caused by later state changes do not
  // send it again.
  OnceEffect {
    model.processIntent(LoadData(supportCaseId, taskId))
  }

  // Only the toolbar callback and the CancelTask sender reach the content, so the content
  // composables stay free of the view model and can be previewed or tested with a plain state.
  CancelTaskContent(
    onClickNavigationIcon = onClickNavigationIcon,
    state = state.value,
    onConfirmCancelClick = {
      model.processIntent(CancelTask)
    },
  )
}

@Composable
internal fun CancelTaskContent(
  onClickNavigationIcon: () -> Unit,
  state: CancelTaskState,
  onConfirmCancelClick: () -> Unit,
) {
  // The animation is keyed on state.content, so moving from Loading to Data or Failure fades
  // between branches. Each branch draws its own scaffold or full-size column.
  Crossfade(
    targetState = state.content,
    modifier = Modifier.testTag(CANCEL_TASK_ROOT_TAG),
    label = "Crossfade between states",
  ) { content ->
    when (content) {
      is CancelTaskState.Content.Data -> {
        CancelItems(
          content = content,
          onClickNavigationIcon = onClickNavigationIcon,
          onConfirmCancelClick = onConfirmCancelClick,
        )
      }

      // The retry button reuses onConfirmCancelClick, so retrying sends CancelTask again rather
      // than LoadData.
      CancelTaskState.Content.Failure -> {
        CancelFailed(
          onClickNavigationIcon = onClickNavigationIcon,
          onRetryClick = onConfirmCancelClick,
        )
      }

      // The loading branch has no scaffold, so no toolbar or back icon is shown while data loads.
      CancelTaskState.Content.Loading -> {
        CancelLoading()
      }
    }
  }
}

@Composable
private fun CancelItems(
  content: CancelTaskState.Content.Data,
  onClickNavigationIcon: () -> Unit,
  onConfirmCancelClick: () -> Unit,
) {
  BgScaffold(
    title = stringResource(R.string.support_task_cancel_toolbar_title),
    onClickNavigationIcon = onClickNavigationIcon,
  ) {
    Column {
      // The list size is set in semantics and each row is tagged with its index, so tests can
      // check, for example, that three items appear at positions 0, 1 and 2.
      LazyColumn(
        modifier = Modifier
          .testTag(CANCEL_TASK_ITEM_LIST_TAG)
          .semantics {
            setListSize(content.items.size)
          },
        contentPadding = PaddingValues(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        itemsIndexed(content.items) { index, item ->
          CancelTaskItem(
            modifier = Modifier.testLazyItemPosition(index),
            item = item,
          )
        }
      }

      // The weighted spacer takes whatever height the list leaves, which pins the confirm button
      // to the bottom when the list is short.
      Spacer(modifier = Modifier.weight(1f))

      // Both paddings come before fillMaxWidth, so the button and its 16 dp side insets together
      // span the full width.
      DefaultButton(
        text = stringResource(R.string.support_task_cancel_confirm_button),
        modifier = Modifier
          .testTag(CANCEL_TASK_CONFIRM_BUTTON_TAG)
          .padding(horizontal = 16.dp)
          .padding(top = 32.dp, bottom = 40.dp)
          .fillMaxWidth(),
        onClick = onConfirmCancelClick,
      )
    }
  }
}

@Composable
private fun CancelTaskItem(
  modifier: Modifier,
  item: CancelTaskItem,
) {
  // The title is a string resource id resolved with stringResource, while the body is a text
  // resource resolved through composeString.
  when (item) {
    is CancelTaskItem.Generic -> {
      BgCell(
        modifier = modifier,
        body = CellBody.Text(item.body.composeString()),
        title = CellTitle.Text(stringResource(item.titleId)),
        contentPadding = PaddingValues(
          start = 16.dp,
        ),
      )
    }
  }
}

@Composable
private fun CancelLoading() {
  // Fills the screen and centres a small spinner, with an 8 dp gap above the loading text.
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    BgProgressIndicator(
      size = BgProgressIndicatorSize.Small,
    )
    Spacer(modifier = Modifier.height(8.dp))
    BgText(
      text = stringResource(R.string.support_task_cancel_loading_title),
      style = BgTheme.typography.body1,
      modifier = Modifier.padding(horizontal = 16.dp),
    )
  }
}

@Composable
private fun CancelFailed(
  onClickNavigationIcon: () -> Unit,
  onRetryClick: () -> Unit,
) {
  // The failure toolbar is the small type, with an empty title and a close action icon, unlike the
  // titled scaffold used for the item list.
  BgScaffold(
    title = "",
    toolbarType = ScaffoldToolbarType.SmallToolbar,
    actionIcon = Icons.close,
    onClickNavigationIcon = onClickNavigationIcon,
  ) {
    Slate(
      icon = Icons.Illustrations.construction,
      description = stringResource(R.string.support_task_cancel_failed_description),
      buttonText = stringResource(R.string.support_task_cancel_failed_button),
      onButtonClick = onRetryClick,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxSize(),
    )
  }
}
