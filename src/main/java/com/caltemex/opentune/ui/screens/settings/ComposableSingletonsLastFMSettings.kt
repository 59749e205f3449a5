/*
 * Holds ready-made composable lambdas for the Last.fm settings screen: button labels, field
 * labels, dialog titles and two icons. Each val is created once, when the object is first
 * accessed, so callers pass the same lambda instance on every recomposition instead of allocating
 * a new one. Lambdas with a RowScope receiver match the Material 3 button content slot; the plain
 * ones fit label, title or icon slots. Every label resolves its text through stringResource when
 * it composes, so it follows the current configuration's locale.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R

/**
 * Holds no mutable state; each member only emits UI, so reading any of them from composition is
 * free of side effects.
 */
internal object ComposableSingletonsLastFMSettings {
    // ── Valores almacenados en caché para reutilización ──────────────────────

    val loginButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.login))
    }

    /**
     * Uses the app's own cancel string, unlike the later cancel lambdas, which read the platform
     * string, so their wording can differ.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val loginTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.login))
    }

    val usernameLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.username))
    }

    val passwordLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.password))
    }

    /**
     * A null contentDescription means accessibility services skip this icon.
     */
    val tokenIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.token),
            contentDescription = null
        )
    }

    val logoutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_logout))
    }

    /**
     * Reads action_login, a different resource from the login string used by loginButtonLambda.
     */
    val loginOutlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_login))
    }

    val enableScrobblingLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.enable_scrobbling))
    }

    val nowPlayingLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.lastfm_now_playing))
    }

    /**
     * The three ok lambdas render identical content, so one can replace another without any
     * visible change.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    val dialogCancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    val minTrackDurationLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_min_track_duration))
    }

    /**
     * Shows the same string as minTrackDurationLambda.
     */
    val minTrackDurationFieldLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_min_track_duration))
    }

    val okButtonLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    val cancelButtonLambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    val delayPercentLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_delay_percent))
    }

    /**
     * Same string as delayPercentLambda.
     */
    val delayPercentLambda2: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_delay_percent))
    }

    val okButtonLambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    val cancelButtonLambda3: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    val delayMinutesLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_delay_minutes))
    }

    /**
     * Same string as delayMinutesLambda.
     */
    val delayMinutesLambda2: @Composable () -> Unit = {
        Text(stringResource(R.string.scrobble_delay_minutes))
    }

    val integrationLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.lastfm_integration))
    }

    /**
     * The back arrow also has a null contentDescription, so accessibility services skip it.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null
        )
    }
}
