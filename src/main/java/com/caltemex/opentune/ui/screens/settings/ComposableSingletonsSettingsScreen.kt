/*
 * Keeps fixed pieces of the settings screen as stored composable lambdas that callers can pass as
 * slot content. Each one reads its text or drawable from app resources only when it is composed.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.caltemex.opentune.R

/**
 * stringResource resolves during composition, so the title follows the current locale.
 */
internal val settingsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings),
        fontWeight = FontWeight.Bold
    )
}

/**
 * A null content description leaves the icon without a label for accessibility services.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.search), null)
}

internal val searchPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.search))
}

internal val backIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.arrow_back), null)
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), null)
}

/**
 * Shows the same arrow_back drawable as backIcon.
 */
internal val backIcon2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.arrow_back), null)
}
