/*
 * Shows the cleaning rules for one cleaning type: the screen composable reads state from a
 * Hilt-provided view model, sends it a LoadData intent with the cleaning type, and passes the
 * current state to a separate content composable. The content composable draws a scaffold with a
 * close icon that calls onNavigateUp, then a scrolling column of the timeslot rules and the rules
 * for managing a cleaning. The cancellation rule builds its text from the cancel hour offset and
 * styles the formatted timeframe inside it.
 */
package com.soldevik.support.cleaning.rules.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldevik.compose.extensions.annotatedStringResource
import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.rules.arch.viewmodel.CleaningRulesState
import com.soldevik.support.cleaning.rules.arch.viewmodel.CleaningRulesViewModel
import com.soldevik.support.cleaning.rules.arch.viewmodel.LoadData
import com.soldevik.support.cleaning.ui.CleaningRule
import com.soldevik.support.cleaning.ui.CleaningRules
import com.soldevik.viewmodel.OnceEffect
import com.soldevik.viewmodel.collectAsState

/**
 * Applied to the scaffold root so UI tests can find this screen.
 */
const val CLEANING_RULES_ROOT_TAG = "cleaning_rules_root_tag"

@Composable
fun CleaningRulesScreen(
    cleaningType: String,
    onNavigateUp: () -> Unit,
    model: CleaningRulesViewModel = hiltViewModel()
) {
    // Delegated state, so each new state from the model recomposes the screen with it.
    val state by model.collectAsState()

    // Code placed directly in a composable body runs again on every recomposition, so the load
    // intent is wrapped in OnceEffect instead.
    OnceEffect {
        model.processIntent(LoadData(cleaningType))
    }

    // The content takes only plain state and a callback, so it can be composed without a view
    // model.
    CleaningRulesContent(state, onNavigateUp)
}

@Composable
fun CleaningRulesContent(
    state: CleaningRulesState,
    onNavigateUp: () -> Unit
) {
    BgScaffold(
        stringResource(R.string.schedule_cleaning_cleaning_rules_title),
        onTopNavigationIcon = onNavigateUp,
        topNavigationIcon = Icons.close,
        modifier = Modifier.testTag(CLEANING_RULES_ROOT_TAG),
    ) {
        // Padding comes after verticalScroll, so the 24 and 32 dp insets belong to the scrolled
        // content and move with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CleaningRules(state.timeslot)
            ManageCleaningInfo(state.cancelHoursOffset)
        }
    }
}

@Composable
private fun ManageCleaningInfo(cancelHoursOffset: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BgText(
            stringResource(R.string.schedule_cleaning_cleaning_rules_manage_your_cleaning),
            style = BgTheme.typography.h3
        )
        CleaningRule(
            icon = Icons.cancel,
            text = buildAnnotatedString {
                // With an offset of 24, the timeframe string is formatted with 24 and then
                // inserted into the full cancellation sentence.
                val timeframe = stringResource(
                    R.string.schedule_cleaning_cleaning_rules_manage_task_cancellation_timeframe,
                    cancelHoursOffset
                )
                val text = stringResource(
                    R.string.schedule_cleaning_cleaning_rules_manage_task_cancellation,
                    timeframe
                )
                // Passing the timeframe marks that part of the sentence for the subtitle2 span
                // style, while the rest keeps the default style.
                appendAndStylePartOfText(
                    text = text,
                    partToStyle = timeframe to BgTheme.typography.subtitle2.toSpanStyle()
                )
            },
        )
        CleaningRule(
            icon = Icons.pencil,
            text = annotatedStringResource(id = R.string.schedule_cleaning_cleaning_rules_manage_task_edit)
        )
    }
}
