/*
 * Composables for the generic login error slate. ErrorSlateComponentScreen only forwards the back
 * callback to ErrorSlateComponentContent, which lays out a BgScaffold whose navigation icon runs
 * that callback and places a centred LoginSlate showing a construction illustration with a title
 * and a description from string resources.
 */
package com.soldevik.login.errors.generic.ui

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
import com.soldevik.login.R
import com.soldevik.login.ui.LoginSlate

@Composable
fun ErrorSlateComponentScreen(
    onClickNavigationIcon: () -> Unit,
) {
    // Keeping layout in the Content function leaves Screen as the entry point that takes only the
    // callback.
    ErrorSlateComponentContent(
        onClickNavigationIcon = onClickNavigationIcon,
    )
}

@Composable
fun ErrorSlateComponentContent(
    onClickNavigationIcon: () -> Unit,
) {
    // Inside the scaffold, the Box is shifted up by the scaffold's top padding so the slate
    // centres against the full screen height, not the area below the top bar.
    BgScaffold(
        onClickNavigationIcon = onClickNavigationIcon,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = -contentPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart,
        ) {
            LoginSlate(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                illustration = Icons.Illustrations.construction,
                title = stringResource(R.string.error_slate_title),
                description = buildAnnotatedString { append(stringResource(R.string.error_slate_description)) },
            )
        }
    }
}
