/*
 * Shows a help bottom sheet whose rows, "call us" and "send a message", come from
 * MoveInHelpViewModel's state. MoveInHelpBottomSheet sends LoadData through OnceEffect, reads the
 * state and passes it to MoveInHelpContent. A tap on a row is sent back to the view model as a
 * SelectHelpItem intent. The view model then answers with a UI event, and only that event calls
 * the navigation lambdas. MoveInHelpContent takes just state and two callbacks, so it can be
 * composed without a view model.
 */
package com.soldevik.guestapp.features.movein.help.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.designsystem.compose.bottomsheet.BgBottomSheetListItem
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.LoadData
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpItem
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpState
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpUIEvent
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpViewModel
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.SelectHelpItem
import com.soldevik.movein.R
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState
import com.soldevik.viewmodel.observeUIEvent

@Composable
fun MoveInHelpBottomSheet(
    onNavigateToSendAMessage: () -> Unit,
    onNavigateToMakeCall: (String) -> Unit,
    viewModel: MoveInHelpViewModel = hiltViewModel()
) {
    // Reading state.value below ties the rendered rows to the view model's current state.
    val state = viewModel.collectAsState()

    // Navigation starts from the events the view model emits once it has tracked the row's tap.
    viewModel.observeUIEvent {
        when (it) {
            is MoveInHelpUIEvent.NavigateToSendAMessage -> onNavigateToSendAMessage()
            is MoveInHelpUIEvent.NavigateToMakeCall -> onNavigateToMakeCall(it.phoneNumber)
        }
    }

    // The rows come only from state.items, which this function never sets itself; LoadData is the
    // intent sent to fill it.
    OnceEffect {
        viewModel.processIntent(LoadData)
    }

    // The number from a call row is wrapped back into a CallUsMoveInHelpItem, so the view model
    // receives the same item type the row was built from.
    MoveInHelpContent(
        state = state.value,
        onNavigateToSendAMessage = { viewModel.processIntent(SelectHelpItem(MoveInHelpItem.SendMessageItem)) },
        onNavigateToMakeCall = { viewModel.processIntent(SelectHelpItem(MoveInHelpItem.CallUsMoveInHelpItem(it))) }
    )
}

@Composable
fun MoveInHelpContent(
    onNavigateToSendAMessage: () -> Unit,
    onNavigateToMakeCall: (String) -> Unit,
    state: MoveInHelpState
) {

    // The test tag lets UI tests find the sheet; rows sit 8dp apart inside 16dp top and 12dp
    // bottom padding.
    Column(
        modifier = Modifier
            .testTag("move_in_help_bottom_sheet_tag")
            .padding(top = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Rows follow the order of state.items, and duplicate items give duplicate rows. An empty
        // list leaves only the padded, empty column.
        state.items.forEach { item ->
            when (item) {
                is MoveInHelpItem.CallUsMoveInHelpItem -> {
                    BgBottomSheetListItem(
                        icon = Icons.callUs,
                        title = stringResource(R.string.movein_help_item_call_us),
                        modifier = Modifier.clickable {
                            // The tap passes the item's number to the callback.
                            onNavigateToMakeCall(item.phoneNumber)
                        }
                    )
                }

                is MoveInHelpItem.SendMessageItem -> {
                    // The message row carries no data, so its callback takes no argument.
                    BgBottomSheetListItem(
                        icon = Icons.bubbles,
                        title = stringResource(R.string.movein_help_item_send_message),
                        modifier = Modifier.clickable {
                            onNavigateToSendAMessage()
                        }
                    )
                }
            }
        }
    }
}
