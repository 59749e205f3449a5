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
     * Eight placeholder rows fill the loading state. The ColumnScope receiver means the caller
     * supplies the column they stack in.
     */
    internal val `lambda$_1086939659`: @Composable ColumnScope.() -> Unit = {
        repeat(8) {
            ListItemPlaceHolder()
        }
    }

    internal val `lambda$_2060320917`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), contentDescription = null)
    }

    internal val `lambda$_396212946`: @Composable ColumnScope.() -> Unit = {
        repeat(3) {
            ListItemPlaceHolder()
        }
    }

    /**
     * Passes its own receiver into lambda$_396212946, so the three rows land inside ShimmerHost's
     * column.
     */
    internal val `lambda$_476981831`: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost { `lambda$_396212946`(this) }
    }

    /**
     * fillMaxWidth = true makes the placeholder span its whole grid cell.
     */
    internal val `lambda$_773563078`: @Composable ColumnScope.() -> Unit = {
        GridItemPlaceHolder(fillMaxWidth = true)
    }

    /**
     * animateItem is only reachable through the LazyGridItemScope receiver, which is why this
     * wrapper takes that scope.
     */
    internal val `lambda$_283690737`: @Composable LazyGridItemScope.() -> Unit = {
        ShimmerHost(Modifier.animateItem()) { `lambda$_773563078`(this) }
    }

    internal val `lambda$_1911243425`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }

    internal val `lambda$1589222993`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.play), contentDescription = null)
    }

    internal val `lambda$1459434490`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.shuffle), contentDescription = null)
    }
}
