/*
 * Renders a column of cleaning rules, each an icon beside one or more text paragraphs.
 * CleaningRules builds three rules; in the first, the timeslot's from and to values go into one
 * string resource, which is then embedded in a second one. The single-text CleaningRule overload
 * wraps its text in a list and hands it to the list overload, which lays out the row.
 */
package com.soldevik.support.cleaning.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.soldevik.compose.extensions.appendAndStylePartOfText
import com.soldevik.compose.extensions.annotatedStringResource
import com.soldevik.designsystem.compose.icon.BgIcon
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.support.R
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.Timeslot

/**
 * Set on the text column of every rule, so the three rules from CleaningRules give three tagged
 * nodes that tests can find.
 */
const val CLEANING_RULE_TEXT_TAG = "cleaning_rule_text_tag"

/**
 * The caller's modifier applies only to the outer column; the rules inside are spaced 24dp apart.
 */
@Composable
fun CleaningRules(
    timeslot: Timeslot,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This rule has two paragraphs, and the first is built inside the composable lambda
        // because it reads string resources and styles only part of its text.
        CleaningRule(
            Icons.cleaningMan,
            listOf(
                buildAnnotatedString {
                    // The timeslot part is styled separately inside the paragraph
                    val timeslotText = stringResource(
                        R.string.schedule_cleaning_cleaning_rules_crew_paragraph1_timeslot,
                        timeslot.from,
                        timeslot.to
                    )
                    // The full paragraph contains timeslotText, and the pair maps that same
                    // substring to the subtitle2 span style, setting the time range apart from the
                    // body2 paragraph text.
                    appendAndStylePartOfText(
                        stringResource(
                            R.string.schedule_cleaning_cleaning_rules_crew_paragraph1,
                            timeslotText
                        ),
                        spansMap = timeslotText to BgTheme.typography.subtitle2.toSpanStyle()
                    )
                },
                annotatedStringResource(id = R.string.schedule_cleaning_cleaning_rules_crew_paragraph2)
            )
        )
        CleaningRule(
            Icons.pet,
            annotatedStringResource(id = R.string.schedule_cleaning_cleaning_rules_crew_pets)
        )
        CleaningRule(
            Icons.bookLibrary,
            annotatedStringResource(id = R.string.schedule_cleaning_cleaning_rules_crew_garbage)
        )
    }
}

/**
 * Single-paragraph form that wraps the text in a one-element list.
 */
@Composable
fun CleaningRule(
    icon: DrawableResource.BgIcon,
    text: AnnotatedString
) {
    CleaningRule(icon, listOf(text))
}

@Composable
fun CleaningRule(
    icon: DrawableResource.BgIcon,
    paragraphs: List<AnnotatedString>
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Because the row aligns to the top, this 8dp padding shifts the icon down relative to the
        // start of the text.
        BgIcon(Modifier.padding(top = 8.dp), icon)
        // weight(1f) gives the text column the width left after the icon and the 16dp gap, so long
        // paragraphs wrap.
        Column(
            modifier = Modifier
                .testTag(CLEANING_RULE_TEXT_TAG)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each paragraph becomes its own BgText, 8dp apart; an empty list leaves an empty
            // column beside the icon.
            paragraphs.forEach { paragraph ->
                BgText(paragraph, style = BgTheme.typography.body2)
            }
        }
    }
}
