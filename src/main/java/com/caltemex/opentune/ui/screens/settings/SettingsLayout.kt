/*
 * Filters a search index of setting titles against a query. One LazyColumn then shows either the
 * caller's list, the matches or an empty-results item. A tapped match is passed to onResultClick.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.EmptyPlaceholder

/**
 * One setting that the settings search finds by its title, on the screen at route.
 */
internal class SettingsSearchItem(
    @StringRes val title: Int,
    @StringRes val screen: Int,
    val route: String,
)

/**
 * The settings list: content while query is empty, else the items of index whose title holds query
 * (ignoring case), or the empty-search message.
 */
@Composable
internal fun SettingsLayout(
    query: String,
    index: List<SettingsSearchItem>,
    onResultClick: (SettingsSearchItem) -> Unit,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    val context = LocalContext.current
    /**
     * Runs on every composition, even for a blank query. The query is trimmed, so " wake " would
     * match a title reading "Wakelock".
     */
    val results = index.filter { context.getString(it.title).contains(query.trim(), ignoreCase = true) }
    LazyColumn(modifier = modifier) {
        // Match keys are built as route + "#" + title id; LazyColumn rejects duplicate keys, so no
        // two index items may share both.
        when {
            // A blank query, including one of only spaces, shows the normal content instead of
            // results.
            query.isBlank() -> content()
            results.isEmpty() -> item(content = searchEmptyItem)
            else -> items(
                count = results.size,
                key = IndexedItemKey({ (it as SettingsSearchItem).route + "#" + it.title }, results),
                contentType = IndexedItemContentType(NullContentType, results),
            ) { i ->
                val result = results[i]
                PreferenceEntry(
                    title = { Text(stringResource(result.title)) },
                    description = stringResource(result.screen),
                    onClick = { onResultClick(result) },
                )
            }
        }
    }
}

@Composable
fun SettingsSearchEmpty() {
    EmptyPlaceholder(icon = R.drawable.search_off, text = stringResource(R.string.no_results_found))
}
