package com.caltemex.opentune.ui.screens.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.InfoLabel

@Composable
fun DiscordIntegrationTitle() {
    Text(stringResource(R.string.discord_integration))
}

@Composable
fun DiscordIcon() {
    // A null contentDescription marks this icon as decorative, so screen readers skip it. The same
    // holds for every icon in this file.
    Icon(
        painter = painterResource(R.drawable.discord),
        contentDescription = null
    )
}

@Composable
fun LastFmIntegrationTitle() {
    Text(stringResource(R.string.lastfm_integration))
}

@Composable
fun LastFmTokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

@Composable
fun ListenBrainzScrobblingTitle() {
    Text(stringResource(R.string.listenbrainz_scrobbling))
}

@Composable
fun ListenBrainzTokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

/**
 * Uses the same drawable as LastFmTokenIcon and ListenBrainzTokenIcon, so replacing
 * R.drawable.token changes all three.
 */
@Composable
fun TokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

@Composable
fun IntegrationTitle() {
    Text(stringResource(R.string.integration))
}

@Composable
fun BackIcon() {
    // With no contentDescription, screen readers give this back icon no label of its own.
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null
    )
}

@Composable
fun ListenBrainzScrobblingDescription() {
    InfoLabel(stringResource(R.string.listenbrainz_scrobbling_description))
}
