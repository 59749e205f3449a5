/*
 * Holds two composable lambdas as fixed values of a singleton object: an overflow-menu icon and an
 * empty-results placeholder for lazy lists.
 */
package com.caltemex.opentune.ui.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.EmptyPlaceholder

// Shared composable lambdas of the local search screen.
object `ComposableSingletons$LocalSearchScreenKt` {

    /**
     * The contentDescription is null, so accessibility services treat the icon as decorative and
     * read no label for it.
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = null,
        )
    }

    /**
     * The LazyItemScope receiver means this lambda only fits as the content of a lazy list item.
     * It shows the search drawable with the no_results_found string.
     */
    internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
        EmptyPlaceholder(
            icon = R.drawable.search,
            text = stringResource(R.string.no_results_found),
        )
    }
}
