/*
 * Lays out the connection-error page: a small toolbar with a close icon and an empty title, plus
 * one centred slate holding an illustration, a title, a description and a retry button.
 * InternetConnectionErrorScreen only forwards both callbacks to InternetConnectionErrorContent,
 * which builds the layout. The callbacks come from the host, and no state is kept here.
 */
package com.soldevik.login.errors.internetconnection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.soldevik.designsystem.compose.icon.Icons
import com.soldevik.designsystem.compose.scaffold.BgScaffold
import com.soldevik.designsystem.compose.scaffold.ScaffoldToolbarType
import com.soldevik.login.R
import com.soldevik.login.ui.LoginSlate

@Composable
fun InternetConnectionErrorScreen(
    onClickNavigationIcon: () -> Unit,
    onRetryClicked: () -> Unit,
) = InternetConnectionErrorContent(
    onClickNavigationIcon = onClickNavigationIcon,
    onRetryClicked = onRetryClicked,
)

/**
 * The Box is shifted up by the scaffold's top padding, so the slate centres against the whole
 * screen rather than only the area under the toolbar. For example, a top padding of 56 dp lifts
 * the box by 56 dp.
 */
@Composable
fun InternetConnectionErrorContent(
    onClickNavigationIcon: () -> Unit,
    onRetryClicked: () -> Unit,
) = BgScaffold(
    screenTitle = "",
    navigationIcon = Icons.close,
    onClickNavigationIcon = onClickNavigationIcon,
    toolbarType = ScaffoldToolbarType.SmallToolbar,
) { contentPadding ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = -contentPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The description string is wrapped in an annotated string with no added styles to match
        // LoginSlate's parameter type. The slate's button calls onRetryClicked directly.
        LoginSlate(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            illustration = Icons.Illustrations.networkAlert,
            title = stringResource(R.string.internet_connection_error_title),
            description = buildAnnotatedString { append(stringResource(R.string.internet_connection_error_description)) },
            buttonText = stringResource(R.string.internet_connection_error_button),
            onButtonClicked = onRetryClicked,
        )
    }
}
