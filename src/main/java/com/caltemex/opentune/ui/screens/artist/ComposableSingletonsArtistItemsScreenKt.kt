/*
 * Keeps stored composable lambdas that an artist items view can pass into slots: back, more, play
 * and shuffle icons, and shimmer loading placeholders for a list and a grid. The loading lambdas
 * nest the others. listLoading and gridLoading each open a ShimmerHost and hand its column
 * receiver on to listRows or gridPlaceholder. That makes the placeholders lay out inside the
 * shimmer column rather than in the lazy item itself.
 */
@file:Suppress("FunctionName")

package com.caltemex.opentune.ui.screens.artist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.shimmer.GridItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ListItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost

object `ComposableSingletons$ArtistItemsScreenKt` {
    /**
     * Stacks eight ListItemPlaceHolder rows in the caller's column, more than the three that
     * listRows draws.
     */
    internal val pageRows: @Composable ColumnScope.() -> Unit = {
        repeat(8) {
            ListItemPlaceHolder()
        }
    }

    internal val moreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), contentDescription = null)
    }

    /**
     * Three placeholder rows, which listLoading below runs inside its shimmer.
     */
    internal val listRows: @Composable ColumnScope.() -> Unit = {
        repeat(3) {
            ListItemPlaceHolder()
        }
    }

    /**
     * Passes its own receiver into listRows, so the three rows land inside ShimmerHost's
     * column.
     */
    internal val listLoading: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost { listRows(this) }
    }

    internal val gridPlaceholder: @Composable ColumnScope.() -> Unit = {
        GridItemPlaceHolder(fillMaxWidth = true)
    }

    /**
     * animateItem is only reachable through the LazyGridItemScope receiver, so this lambda has to
     * run as a lazy grid item. The shimmer then animates when the item appears, moves or
     * disappears.
     */
    internal val gridLoading: @Composable LazyGridItemScope.() -> Unit = {
        ShimmerHost(Modifier.animateItem()) { gridPlaceholder(this) }
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }

    internal val playIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.play), contentDescription = null)
    }

    internal val shuffleIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.shuffle), contentDescription = null)
    }
}
