/*
 * Keeps stored composable lambdas for the artist screen: shuffle and radio row labels, a centred
 * view-all text, overflow, back, link and share icons, and a spacer item for a lazy list. The
 * RowScope labels place an icon, an 8 dp gap and a text into a row that the caller supplies.
 * endSpacer has to be emitted inside a lazy list, because its receiver is LazyItemScope. Every
 * icon passes a null contentDescription, so accessibility services treat the icons as decorative.
 */
@file:Suppress("FunctionName")

package com.caltemex.opentune.ui.screens.artist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

object `ComposableSingletons$ArtistScreenKt` {
    /**
     * The icon is 20 dp and the text is capped at one line, so in a narrow row the label is cut
     * off instead of wrapping.
     */
    internal val shuffleLabel: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.shuffle),
            maxLines = 1,
        )
    }

    /**
     * Same icon, gap and text layout as shuffleLabel, but with a smaller 18 dp icon and no
     * maxLines, so this text can wrap onto more lines.
     */
    internal val radioLabel: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.radio),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.radio))
    }

    internal val sectionMoreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), contentDescription = null)
    }

    /**
     * fillMaxWidth together with TextAlign.Center centres the text across the full available
     * width. The 12 dp vertical padding makes the tappable height taller than the text alone.
     */
    internal val viewAllText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.view_all),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
        )
    }

    /**
     * This repeats sectionMoreIcon as a separate instance, so changing one icon leaves the other
     * as it is.
     */
    internal val libraryMoreIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert), contentDescription = null)
    }

    /**
     * Emits a 16 dp tall blank item inside a lazy list.
     */
    internal val endSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }

    internal val linkIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.link), contentDescription = null)
    }

    internal val shareIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.share), contentDescription = null)
    }
}
