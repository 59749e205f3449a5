/*
 * Holds fixed composable lambdas for the backup and restore settings screen, each stored once in
 * an object property so every use site gets the same lambda instance. Most are slot contents such
 * as icons, titles, labels and tiles that read colors and typography from MaterialTheme and
 * strings from resources while composing, so they follow the current theme and locale. The three
 * tiles share one geometry and differ only in drawable and tint. doneNotice wraps
 * doneNoticeContent in a Surface, and cancelLabel and confirmLabel take a RowScope receiver so
 * they fit row-shaped content slots.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

/**
 * Shared composable lambdas used by the backup and restore settings screen.
 */
internal object ComposableSingletonsBackupAndRestoreKt {
    /**
     * contentDescription is null, so the icon itself gives accessibility services no label.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null
        )
    }

    val title: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.backup_restore))
    }

    /**
     * The onSecondaryContainer tint is the Material 3 content color paired with
     * secondaryContainer, the same pairing used by uploadTile and the done notice.
     */
    val restoreIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.restore),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    /**
     * A fixed 52 dp box centers a 26 dp icon, leaving (52 - 26) / 2 = 13 dp on each side;
     * troubleshooterTile and backupTile repeat this geometry.
     */
    val uploadTile: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.size(52.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.cloud_upload),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }

    /**
     * The explicit 16 dp size makes this icon smaller than the 24 dp default Icon size.
     */
    val copyIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.content_copy),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    val copyLinkText: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.copy_link))
    }

    val importOnlineTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.import_online),
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The MIME wildcard is a literal rather than a string resource, so it reads the same in every
     * locale.
     */
    val audioTypeText: @Composable () -> Unit = @Composable {
        Text(
            text = "audio/*",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    val importCsvTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.import_csv),
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * This is a literal MIME type like audioTypeText, not a localized string.
     */
    val csvTypeText: @Composable () -> Unit = @Composable {
        Text(
            text = "text/csv",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * This tile uses the same 52 dp box and 26 dp icon as uploadTile, with onTertiaryContainer as
     * the tertiary color set's content tint.
     */
    val troubleshooterTile: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.size(52.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.build),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )
        }
    }

    /**
     * This uses the same drawable and tint as troubleshooterTile but without a size modifier, so
     * it takes the default Icon size and has no surrounding box.
     */
    val buildIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.build),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onTertiaryContainer
        )
    }

    val troubleshooterTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.troubleshooter),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    val troubleshooterText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.troubleshooter_confirm_desc),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed directly where a button's content parameter
     * expects RowScope.() -> Unit.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.cancel_button))
    }

    /**
     * The primary color and SemiBold weight set this label apart from cancelLabel, which inherits
     * its color from the enclosing content.
     */
    val confirmLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.confirm),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * At 28 dp with a primary tint, this is a third variant of the build icon, distinct from the
     * tile and from buildIcon.
     */
    val troubleshooterIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.build),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val backupIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.backup),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    /**
     * This tile matches uploadTile's 52 dp and 26 dp geometry but tints with onPrimaryContainer,
     * the content color for primaryContainer.
     */
    val backupTile: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.size(52.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.backup),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }

    /**
     * AssistChipDefaults.IconSize sizes this icon to the standard Material 3 assist chip icon.
     */
    val musicIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_music),
            contentDescription = null,
            modifier = Modifier.size(AssistChipDefaults.IconSize)
        )
    }

    val songCacheLabel: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.song_cache))
    }

    val tokenIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.token),
            contentDescription = null,
            modifier = Modifier.size(AssistChipDefaults.IconSize)
        )
    }

    /**
     * This label is hard-coded English text rather than a string resource, so it does not change
     * with the locale.
     */
    val visitorDataLabel: @Composable () -> Unit = @Composable {
        Text(text = "Visitor Data")
    }

    /**
     * The padding is 14 dp horizontally and 10 dp vertically, with a 10 dp gap between the 18 dp
     * icon and the text.
     */
    val doneNoticeContent: @Composable () -> Unit = @Composable {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and text both use onSecondaryContainer so they contrast with the
            // secondaryContainer background that doneNotice supplies.
            Icon(
                painter = painterResource(R.drawable.done),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
            Text(
                text = stringResource(R.string.troubleshooter_done),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Initialized after doneNoticeContent because object properties initialize top to bottom; moving
     * this above it would pass a null content lambda to the Surface. The AnimatedVisibilityScope
     * receiver fits it to an AnimatedVisibility content slot.
     */
    val doneNotice: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // The Surface spans the full width with 12 dp rounded corners, and it receives the stored
        // doneNoticeContent lambda as its content instead of a new wrapper.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.secondaryContainer,
            content = doneNoticeContent
        )
    }

    /**
     * This and the next two labels are literal file extensions, kept out of string resources
     * because they are not translated.
     */
    val backupFormat: @Composable () -> Unit = @Composable {
        Text(text = ".backup")
    }

    val m3uFormat: @Composable () -> Unit = @Composable {
        Text(text = ".m3u")
    }

    val csvFormat: @Composable () -> Unit = @Composable {
        Text(text = ".csv")
    }
}
