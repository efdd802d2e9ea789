/*
 * Renders an inbox item's detail screen: a scaffold with toolbar and back action, a scrollable
 * column holding an optional date, title and HTML body, and an optional button fixed below it.
 * Each private part returns early on null or blank text, so a missing field emits nothing and
 * leaves no spacedBy gap. Test tags mark every part that is drawn.
 */
package com.soldevik.inbox.base.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.soldevik.core.ui.HtmlText
import com.soldevik.designsystem.compose.button.DefaultButton
import com.soldevik.designsystem.compose.button.DefaultButtonSize
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.text.BgText
import com.soldevik.designsystem.compose.theme.BgTheme

/**
 * Each tag is attached only when its part renders, so a test can assert absence by tag.
 */
internal const val INBOX_DETAIL_ROOT_TAG = "inbox_detail_root"
internal const val INBOX_DETAIL_DATE_TAG = "inbox_detail_date"
internal const val INBOX_DETAIL_TITLE_TAG = "inbox_detail_title"
internal const val INBOX_DETAIL_BODY_TAG = "inbox_detail_body"
internal const val INBOX_DETAIL_BUTTON_TAG = "inbox_detail_button"

/**
 * The caller's contentDescription is set on the root semantics only when it is non-null.
 */
@Composable
internal fun BaseInboxItemContent(
	@StringRes toolbarTitle: Int?,
	date: String?,
	title: String?,
	body: String?,
	buttonTitle: String?,
	onUrlClick: ( String ) -> Unit,
	onClickNavigationIcon: () -> Unit = {},
	contentDescription: String? = null,
	onClickButton: () -> Unit = {}
) {
	// When toolbarTitle is null the bar title is an empty string rather than a missing one.
	BgScaffold(
		title = toolbarTitle?.let { stringResource( id = it ) }.orEmpty(),
		modifier = Modifier
			.testTag( INBOX_DETAIL_ROOT_TAG )
			.semantics { contentDescription?.let { this.contentDescription = it } },
		onNavigateBack = onClickNavigationIcon
	) {
		Column(
			modifier = Modifier.fillMaxSize()
		) {
			// weight(1f) gives the scroll area all height left after the button, so the button
			// stays visible outside the scroll.
			Column(
				modifier = Modifier
					.weight( 1f )
					.fillMaxWidth()
					.verticalScroll( rememberScrollState() )
					.padding( horizontal = 16.dp ),
				verticalArrangement = Arrangement.spacedBy( 16.dp ),
				horizontalAlignment = Alignment.Start
			) {
				// Call order fixes the vertical order, with 16dp only between parts that actually
				// render.
				Date( date = date )
				Title( title = title )
				Body( body = body, onUrlClick = onUrlClick )
				// Bottom space when no button is shown below the content
				if (buttonTitle.isNullOrBlank()) {
					Spacer( modifier = Modifier.height( 24.dp ) )
				}
			}
			Button( text = buttonTitle, onClickButton = onClickButton )
		}
	}
}

@Composable
private fun Date(
	date: String?
) {
	// Null, empty and whitespace-only dates all skip rendering.
	if (date.isNullOrBlank()) return
	// The 8dp top padding is added inside the item, on top of the column's spacing.
	BgText(
		text = date,
		style = BgTheme.typography.caption1,
		modifier = Modifier
			.testTag( INBOX_DETAIL_DATE_TAG )
			.padding( top = 8.dp ),
		color = BgTheme.bgTextThemeColors.textColorSecondary
	)
}

@Composable
private fun Title(
	title: String?
) {
	if (title.isNullOrBlank()) return
	BgText(
		text = title,
		style = BgTheme.typography.h3,
		modifier = Modifier.testTag( INBOX_DETAIL_TITLE_TAG ),
	)
}

@Composable
private fun Body(
	body: String?,
	onUrlClick: ( String ) -> Unit
) {
	if (body.isNullOrBlank()) return
	// The body goes to HtmlText, which receives onUrlClick as its urlClickListener.
	HtmlText(
		text = body,
		modifier = Modifier.testTag( INBOX_DETAIL_BODY_TAG ),
		urlClickListener = onUrlClick
	)
}

/**
 * The ColumnScope receiver restricts calls to inside a Column; no scope member is used here.
 */
@Composable
private fun ColumnScope.Button(
	text: String?,
	onClickButton: () -> Unit
) {
	// Uses the same blank test as the spacer check, so exactly one shows: buttonTitle "  " gives
	// the 24dp spacer and no button.
	if (text.isNullOrBlank()) return
	DefaultButton(
		text = text,
		modifier = Modifier
			.testTag( INBOX_DETAIL_BUTTON_TAG )
			.padding( 16.dp )
			.fillMaxWidth(),
		size = DefaultButtonSize.Small,
		onClick = onClickButton
	)
}
