/*
 * Holds composable lambdas that each emit a single Text whose words are read from a string
 * resource when composed, so they follow the device locale. Four take a RowScope receiver, so they
 * can be passed where row-scoped content is expected, while duplicatesTitle takes none.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAddToPlaylistDialogKt {
    /**
     * Reads the platform's own cancel string rather than an app resource, so the app needs no
     * entry of its own for it.
     */
    val cancelLabel: @Composable (RowScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = android.R.string.cancel)) }

    val duplicatesTitle: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = com.caltemex.opentune.R.string.duplicates)) }

    val skipDuplicatesLabel: @Composable (RowScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = com.caltemex.opentune.R.string.skip_duplicates)) }

    val addAnywayLabel: @Composable (RowScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = com.caltemex.opentune.R.string.add_anyway)) }

    /**
     * This renders the same platform cancel string as cancelLabel, but as a separate value.
     */
    val duplicatesCancelLabel: @Composable (RowScope.() -> kotlin.Unit) = { androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(id = android.R.string.cancel)) }
}
