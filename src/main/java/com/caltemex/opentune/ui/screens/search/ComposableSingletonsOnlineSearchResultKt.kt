/*
 * Keeps the fixed composable pieces of the online search result list as values in one object: an
 * overflow icon, dividers, a section header with a spacer, shimmer loading blocks and empty-result
 * placeholders. Each loading lambda passes a ColumnScope lambda of three or eight
 * ListItemPlaceHolder rows to ShimmerHost. That ColumnScope lambda is read only when the loading
 * lambda is composed. The item-level values take LazyItemScope as receiver, so they belong inside
 * lazy list items. Several values share the same content, and these copies must be edited together
 * to stay consistent.
 */
package com.caltemex.opentune.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.EmptyPlaceholder
import com.caltemex.opentune.ui.component.shimmer.ListItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost

// Shared composable lambdas of the online search result screen.
object `ComposableSingletons$OnlineSearchResultKt` {

    /**
     * This is the same overflow icon as in the other search objects. Its null contentDescription
     * leaves it without a spoken label.
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.more_vert),
            contentDescription = null,
        )
    }

    /**
     * Same padding, thickness and colour as divider; change both together or the
     * separators will differ.
     */
    internal val firstDivider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
        )
    }

    /**
     * The separator is inset 20dp at the sides with 4dp above and below. It draws a 0.5dp line in
     * outlineVariant at 40% alpha, so it stays faint against the surface.
     */
    internal val divider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
        )
    }

    /**
     * This is a 4dp gap that forms its own lazy item. It sets no width, so it only pushes later
     * items down.
     */
    internal val headerSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    // Section header: accent bar followed by the "songs" title.
    internal val songsHeader: @Composable LazyItemScope.() -> Unit = {
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The accent bar is 3dp by 18dp with 2dp rounded corners. The clip comes before the
            // background, so the primary fill is drawn inside the rounded shape.
            Box(modifier = Modifier.width(3.dp).height(18.dp).clip(RoundedCornerShape(2.dp)).background(MaterialTheme.colorScheme.primary))
            Spacer(modifier = Modifier.width(10.dp))
            // SemiBold overrides the weight of titleSmall. The Row centers this text vertically
            // against the 18dp bar.
            Text(text = stringResource(R.string.filter_songs), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
    }

    /**
     * Shimmer placeholder block; its row count comes from filterRows.
     */
    internal val filterLoading: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(content = filterRows)
    }

    /**
     * This value is declared after filterLoading, but it is read only when that lambda runs, by
     * which time the object is fully initialized.
     */
    internal val filterRows: @Composable ColumnScope.() -> Unit = {
        repeat(3) {
            // Each call adds one placeholder row to ShimmerHost's column, so the block is three
            // rows tall.
            ListItemPlaceHolder()
        }
    }

    /**
     * Larger loading block; summaryRows draws eight rows instead of three.
     */
    internal val summaryLoading: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(content = summaryRows)
    }

    /**
     * Only summaryLoading reads this value. Changing the 8 changes the height of that block alone.
     */
    internal val summaryRows: @Composable ColumnScope.() -> Unit = {
        repeat(8) {
            ListItemPlaceHolder()
        }
    }

    /**
     * Identical to filterEmpty; both show the search icon with the no-results text.
     */
    internal val summaryEmpty: @Composable LazyItemScope.() -> Unit = {
        EmptyPlaceholder(
            icon = R.drawable.search,
            text = stringResource(R.string.no_results_found),
        )
    }

    /**
     * Same three-row shimmer as filterLoading, kept as a separate value.
     */
    internal val moreLoading: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(content = moreRows)
    }

    /**
     * Only moreLoading uses this value, and its count matches filterRows. Edit both counts if the
     * two shimmers should stay alike.
     */
    internal val moreRows: @Composable ColumnScope.() -> Unit = {
        repeat(3) {
            ListItemPlaceHolder()
        }
    }

    /**
     * No lambda in this object reads this value. It draws the search drawable above the
     * no_results_found string as one list item.
     */
    internal val filterEmpty: @Composable LazyItemScope.() -> Unit = {
        EmptyPlaceholder(
            icon = R.drawable.search,
            text = stringResource(R.string.no_results_found),
        )
    }
}
