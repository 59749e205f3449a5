/*
 * Draws the full-screen player inside a bottom sheet whose collapsed state is the mini player, and
 * keeps that sheet in step with the queue and navigation. BottomSheetPlayer owns the sheet state
 * and passes it down. Player lays out the background, top actions, artwork or lyrics or an error,
 * the title, seek bar and controls, with a second sheet for the queue over it. Display choices
 * come from stored preferences, and one lyrics preference is shared by the top action and the
 * middle area. Colours taken from the artwork go up from the thumbnail into Player's state and
 * back down to the background.
 */
package com.caltemex.opentune.ui.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.navigation.NavController
import coil3.ImageLoader
import coil3.compose.AsyncImage
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.CustomizedBackgroundKey
import com.caltemex.opentune.constants.DarkModeKey
import com.caltemex.opentune.constants.DisableBlurKey
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import com.caltemex.opentune.constants.PlayerBackgroundStyleKey
import com.caltemex.opentune.constants.PlayerButtonsStyle
import com.caltemex.opentune.constants.PlayerButtonsStyleKey
import com.caltemex.opentune.constants.PlayerDesignStyle
import com.caltemex.opentune.constants.PlayerDesignStyleKey
import com.caltemex.opentune.constants.showLyricsKey
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.playback.SleepTimer
import com.caltemex.opentune.ui.component.BigSeekBar
import com.caltemex.opentune.ui.component.BottomSheet
import com.caltemex.opentune.ui.component.BottomSheetState
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.Lyrics
import com.caltemex.opentune.ui.component.rememberBottomSheetState
import com.caltemex.opentune.ui.menu.SongMenu
import com.caltemex.opentune.ui.screens.settings.DarkMode
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * The player as a sheet over the screens: the mini player while collapsed, the full player when
 * pulled up or tapped. It hides while nothing is queued and collapses when a screen opens.
 */
@Composable
fun BottomSheetPlayer(
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    // Collapsing this sheet leaves MiniPlayerHeight visible, which is where the mini player sits.
    val state = rememberBottomSheetState(collapsedBound = MiniPlayerHeight)
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val hasSong = mediaMetadata != null
    // Runs again whenever a song appears or goes away. An empty queue dismisses the sheet, and a
    // new song brings a dismissed sheet back only to the collapsed state, never straight to the
    // full player.
    LaunchedEffect(hasSong) {
        if (!hasSong) state.dismiss() else if (state.isDismissed) state.collapse()
    }
    DisposableEffect(navController) {
        // Any change of destination collapses an expanded player, so a screen opened from the
        // player is not left under it.
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            if (state.isExpanded) state.collapse()
        }
        navController.addOnDestinationChangedListener(listener)
        // The listener is removed when this leaves composition or the NavController changes.
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // Back collapses the full player only while it is expanded; otherwise this handler stays
    // disabled.
    BackHandler(enabled = state.isExpanded, onBack = state::collapse)
    BottomSheet(
        state = state,
        modifier = modifier,
        collapsedContent = { MiniPlayer(playerConnection) },
    ) {
        // The full player needs a song; while mediaMetadata is null the expanded content is empty.
        mediaMetadata?.let { Player(playerConnection, it, state, navController) }
    }
}

@Composable
private fun Player(
    playerConnection: PlayerConnection,
    mediaMetadata: MediaMetadata,
    state: BottomSheetState,
    navController: NavController,
) {
    // The latest playback error, or null; a non-null error replaces the artwork and lyrics below.
    val error by playerConnection.error.collectAsState()
    // Each enum preference is read through a flow whose collector gets the key and a default: V1
    // here, DEFAULT for background and buttons, and AUTO for dark mode.
    val designStyle by rememberEnumPreference(PlayerDesignStyleKey) { data ->
        flow<PlayerDesignStyle> { data.collect(PlayerDesignStyleCollector(this, PlayerDesignStyleKey, PlayerDesignStyle.V1)) }
    }
    val backgroundStyle by rememberEnumPreference(PlayerBackgroundStyleKey) { data ->
        flow<PlayerBackgroundStyle> {
            data.collect(PlayerBackgroundStyleCollector(this, PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT))
        }
    }
    val buttonsStyle by rememberEnumPreference(PlayerButtonsStyleKey) { data ->
        flow<PlayerButtonsStyle> { data.collect(PlayerButtonsStyleCollector(this, PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)) }
    }
    val darkMode by rememberEnumPreference(DarkModeKey) { data ->
        flow<DarkMode> { data.collect(DarkModeCollector(this, DarkModeKey, DarkMode.AUTO)) }
    }
    // AUTO follows the system, ON gives dark, and any other value gives light.
    val useDarkTheme = if (darkMode == DarkMode.AUTO) isSystemInDarkTheme() else darkMode == DarkMode.ON
    // Filled by the thumbnail's callback and read by PlayerBackground, so the gradient follows the
    // current artwork; it stays empty until the first colours arrive.
    var gradientColors by remember { mutableStateOf(emptyList<Color>()) }
    // The queue sheet collapses to zero height, so it is fully hidden while collapsed.
    val queueSheetState = rememberBottomSheetState(collapsedBound = 0.dp)
    // This back handler collapses the queue and is active only while the queue is expanded.
    BackHandler(enabled = queueSheetState.isExpanded, onBack = queueSheetState::collapse)

    Box(Modifier.fillMaxSize()) {
        // Drawn first, so everything else sits above it.
        PlayerBackground(backgroundStyle, mediaMetadata.thumbnailUrl, gradientColors)
        // Over artwork colours the player is drawn as the dark mode says, behind a scrim.
        val overArtwork = backgroundStyle != PlayerBackgroundStyle.DEFAULT
        if (overArtwork) {
            // A 30 percent black or white scrim over the artwork colours.
            Box(Modifier.fillMaxSize().background((if (useDarkTheme) Color.Black else Color.White).copy(alpha = 0.3f)))
        }
        CompositionLocalProvider(
            LocalContentColor provides when {
                !overArtwork -> LocalContentColor.current
                useDarkTheme -> Color.White
                else -> Color.Black
            },
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
            ) {
                PlayerTopActions(playerConnection, mediaMetadata, state, navController)
                val showLyrics by rememberPreference(showLyricsKey, false)
                // Takes the space left between the top actions and the title, so the artwork,
                // lyrics or error fill it.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                ) {
                    // Copied into a local val so the null check smart-casts; a delegated property
                    // cannot be smart-cast.
                    val playbackError = error
                    // Precedence: an error first, then lyrics if turned on, then the artwork,
                    // which also reports its colours.
                    if (playbackError != null) {
                        PlaybackError(playbackError, onRetry = MusicServiceRetryReference(playerConnection.service))
                    } else if (showLyrics) {
                        Lyrics(Modifier.fillMaxSize())
                    } else {
                        Thumbnail(mediaMetadata, onGradientColorsChange = { gradientColors = it })
                    }
                }
                // Title and artist lines are kept to one line each and scroll as a marquee when
                // they are too long.
                Text(
                    text = mediaMetadata.title,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee(),
                )
                Text(
                    text = mediaMetadata.artists.joinToString { it.name },
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee(),
                )
                PlayerSeekBar(playerConnection, mediaMetadata)
                PlayerControls(playerConnection, designStyle, buttonsStyle)
                // Expands the queue sheet drawn at the end of the Box.
                IconButton(onClick = queueSheetState::expand) {
                    Icon(painterResource(R.drawable.queue_music), stringResource(R.string.queue))
                }
            }
        }
        // Composed last in the Box, so the queue sheet lies over the player; it receives both
        // sheet states and the NavController.
        BottomSheet(
            state = queueSheetState,
            collapsedContent = ComposableSingletonsPlayerKt.emptyCollapsed,
        ) {
            Queue(state = queueSheetState, playerBottomSheetState = state, navController = navController)
        }
    }
}

/**
 * Draws the layer behind the player for the chosen style. The customized-background preference
 * wins over any style except DEFAULT, and DEFAULT draws nothing at all.
 */
@Composable
private fun PlayerBackground(
    backgroundStyle: PlayerBackgroundStyle,
    thumbnailUrl: String?,
    gradientColors: List<Color>,
) {
    val disableBlur by rememberPreference(DisableBlurKey, false)
    // The customized background takes the theme's colours instead of the artwork's.
    if (rememberPreference(CustomizedBackgroundKey, false).value && backgroundStyle != PlayerBackgroundStyle.DEFAULT) {
        val colors = MaterialTheme.colorScheme
        return Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(colors.primaryContainer, colors.background))))
    }
    when (backgroundStyle) {
        PlayerBackgroundStyle.DEFAULT -> Unit
        // Nothing is drawn until colours arrive. Example: [a] becomes [a, a], a flat fill, and [a,
        // b] becomes [a, b, b], so b fills the lower half.
        PlayerBackgroundStyle.GRADIENT -> if (gradientColors.isNotEmpty()) {
            // A brush needs two colours at least: one colour fills the background alone.
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(gradientColors + gradientColors.last())))
        }
        // Blur needs artwork, so nothing is drawn without a URL. The image is cropped to fill the
        // screen and blurred by 60 dp, or not at all when blur is disabled; the loader is
        // remembered, so recompositions reuse it.
        PlayerBackgroundStyle.BLUR -> if (thumbnailUrl != null) {
            val context = LocalContext.current
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                imageLoader = remember { ImageLoader(context) },
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(if (disableBlur) 0.dp else 60.dp),
            )
        }
    }
}

// Collapse, lyrics on or off, listen together, the sleep timer (its time left while it runs; a tap stops it) and the song's menu.
@Composable
private fun PlayerTopActions(
    playerConnection: PlayerConnection,
    mediaMetadata: MediaMetadata,
    state: BottomSheetState,
    navController: NavController,
) {
    val menuState = LocalMenuState.current
    val sleepTimer = playerConnection.service.sleepTimer
    // The stored row for the current song; it is null until the database answers or when the song
    // is not stored, and the menu button stays disabled while it is null.
    val song by playerConnection.service.database.song(mediaMetadata.id).collectAsState(null)
    var showSleepTimerDialog by remember { mutableStateOf(false) }
    var showTogetherDialog by remember { mutableStateOf(false) }
    // Uses the same preference key as the middle area in Player, so toggling here swaps artwork
    // and lyrics there.
    var showLyrics by rememberPreference(showLyricsKey, false)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
    ) {
        IconButton(onClick = state::collapse) {
            Icon(painterResource(R.drawable.expand_more), stringResource(R.string.m3c_bottom_sheet_collapse_description))
        }
        Spacer(Modifier.weight(1f))
        IconButton(onClick = { showLyrics = !showLyrics }) {
            Icon(painterResource(R.drawable.lyrics), stringResource(R.string.lyrics))
        }
        IconButton(onClick = { showTogetherDialog = true }) {
            Icon(painterResource(R.drawable.all_inclusive), stringResource(R.string.music_together))
        }
        if (sleepTimer.isActive) {
            // A clock for the countdown, ticked once a second; the effect is keyed by triggerTime,
            // so a restarted timer restarts the loop.
            var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
            LaunchedEffect(sleepTimer.triggerTime) {
                withContext(Dispatchers.Main) {
                    // The loop ends once triggerTime reads -1.
                    while (sleepTimer.triggerTime != -1L) {
                        now = System.currentTimeMillis()
                        delay(1000)
                    }
                }
            }
            // A tap clears the timer. The label is either a fixed end-of-song text or the time
            // left; 90 000 ms left, for example, shows as 1:30.
            TextButton(onClick = sleepTimer::clear) {
                if (sleepTimer.pauseWhenSongEnd) ComposableSingletonsPlayerKt.endOfSongText()
                else Text(makeTimeString(sleepTimer.triggerTime - now))
            }
        } else {
            // The icon content gives no description of its own, so the label is attached through
            // semantics.
            val label = stringResource(R.string.sleep_timer)
            IconButton(
                onClick = { showSleepTimerDialog = true },
                modifier = Modifier.semantics { contentDescription = label },
                content = ComposableSingletonsPlayerKt.sleepTimerIcon,
            )
        }
        // Opens the song menu for the stored row; its onDismiss closes the menu state that showed
        // it.
        IconButton(
            onClick = {
                song?.let { song ->
                    menuState.show {
                        SongMenu(originalSong = song, navController = navController, onDismiss = DismissMenuFromTopActions(menuState))
                    }
                }
            },
            enabled = song != null,
        ) {
            Icon(painterResource(R.drawable.more_vert), stringResource(R.string.more_options))
        }
    }
    // Both dialogs are composed outside the row and appear only while their flags are set.
    if (showSleepTimerDialog) {
        SleepTimerDialog(sleepTimer, onDismiss = { showSleepTimerDialog = false })
    }
    if (showTogetherDialog) {
        TogetherDialog(playerConnection.service, onDismiss = { showTogetherDialog = false })
    }
}

// Minutes in steps of 5 up to two hours, or the end of the current song.
@Composable
internal fun SleepTimerDialog(
    sleepTimer: SleepTimer,
    onDismiss: () -> Unit,
) {
    // Starts at 30 minutes each time the dialog is opened.
    var minutes by remember { mutableFloatStateOf(30f) }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletonsPlayerKt.sleepTimerIcon,
        title = { Row(content = `ComposableSingletons$QueueComponentsKt`.sleepTimerTitle) },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The plural form and the number use the rounded minute count; 29.6, for example,
                // shows as 30.
                Text(
                    text = pluralStringResource(R.plurals.minute, minutes.roundToInt(), minutes.roundToInt()),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // 22 steps between 5 and 120 give 24 stops, 5 minutes apart: 5, 10, and so on up
                // to 120. Confirm starts the timer with the rounded value.
                Slider(value = minutes, onValueChange = { minutes = it }, valueRange = 5f..120f, steps = 22)
                // The end-of-song choice starts the timer with -1 in place of a minute count.
                OutlinedButton(
                    onClick = {
                        sleepTimer.start(-1)
                        onDismiss()
                    },
                    content = `ComposableSingletons$QueueComponentsKt`.endOfSongLabel,
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    sleepTimer.start(minutes.roundToInt())
                    onDismiss()
                },
                content = ComposableSingletonsPlayerKt.okLabel,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ComposableSingletonsPlayerKt.cancelLabel)
        },
    )
}

/**
 * Shows an error icon, the error's message (empty when it has none) and a retry button that calls
 * onRetry.
 */
@Composable
private fun PlaybackError(
    error: PlaybackException,
    onRetry: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.error),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
            modifier = Modifier.size(48.dp),
        )
        Text(text = error.message.orEmpty(), textAlign = TextAlign.Center)
        TextButton(onClick = onRetry) {
            Text(stringResource(R.string.retry))
        }
    }
}

// The position follows the player while it plays, and the drag while the bar is dragged; the
// player seeks when the drag ends.
@Composable
private fun PlayerSeekBar(
    playerConnection: PlayerConnection,
    mediaMetadata: MediaMetadata,
) {
    val player = playerConnection.player
    val isPlaying by playerConnection.isPlaying.collectAsState()
    // The last polled position in ms; a null sliderPosition means no drag is in progress.
    var position by remember { mutableLongStateOf(player.currentPosition) }
    var sliderPosition by remember { mutableStateOf<Long?>(null) }
    // The player's duration when known; while it is C.TIME_UNSET, the metadata duration is
    // multiplied by 1000, as seconds. Example: 215 gives 215 000 ms.
    val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: (mediaMetadata.duration * 1000L)
    // Polled on the main thread's clock rather than the frame clock.
    LaunchedEffect(isPlaying, mediaMetadata.id) {
        // Keyed by isPlaying and the song id. Each change reads the position once, so a paused or
        // new song shows the right place, and a playing song is then polled every 500 ms until
        // isPlaying turns false.
        position = player.currentPosition
        withContext(Dispatchers.Main) {
            while (isPlaying) {
                delay(500)
                position = player.currentPosition
            }
        }
    }
    // Progress follows the drag when there is one, else the polled position, clamped to 0..1. For
    // example, 30 000 of 120 000 ms gives 0.25, and a duration of 0 or less shows 0. While
    // dragging, only the target is recorded, such as 0.5 of 180 000 ms giving 90 000.
    BigSeekBar(
        progress = if (duration > 0) ((sliderPosition ?: position).toFloat() / duration).coerceIn(0f, 1f) else 0f,
        onProgressChange = { sliderPosition = (it * duration).toLong() },
        onProgressChangeFinished = {
            sliderPosition?.let {
                // Seeks once, when the drag ends, and sets position at once so the bar does not
                // jump back before the next poll; sliderPosition is cleared even when there was no
                // drag.
                player.seekTo(it)
                position = it
            }
            sliderPosition = null
        },
        modifier = Modifier.fillMaxWidth(),
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(makeTimeString(sliderPosition ?: position), style = MaterialTheme.typography.labelMedium)
        // The total is left blank while the duration is not positive.
        Text(if (duration > 0) makeTimeString(duration) else "", style = MaterialTheme.typography.labelMedium)
    }
}

// The design gives the play button its shape, from a circle (V1) to a square (V7); the buttons
// style its colours.
@Composable
private fun PlayerControls(
    playerConnection: PlayerConnection,
    designStyle: PlayerDesignStyle,
    buttonsStyle: PlayerButtonsStyle,
) {
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val colors = MaterialTheme.colorScheme
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        // Previous and next use the same action classes as the mini player's swipe.
        IconButton(onClick = SeekToPreviousAction(playerConnection)) {
            Icon(painterResource(R.drawable.skip_previous), stringResource(R.string.media3_controls_seek_to_previous_description))
        }
        // The percent is 50 - ordinal * 25 / 3 in integer maths: ordinal 0 gives 50 (a circle), 1
        // gives 42, 3 gives 25 and 6 gives 0 (a square). The SECONDARY buttons style uses the
        // secondary colour pair, and every other style uses the primary pair.
        FilledIconButton(
            onClick = playerConnection.player::togglePlayPause,
            shape = RoundedCornerShape(percent = 50 - designStyle.ordinal * 25 / 3),
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = if (buttonsStyle == PlayerButtonsStyle.SECONDARY) colors.secondary else colors.primary,
                contentColor = if (buttonsStyle == PlayerButtonsStyle.SECONDARY) colors.onSecondary else colors.onPrimary,
            ),
            modifier = Modifier.size(72.dp),
        ) {
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.pause else R.drawable.play),
                contentDescription = stringResource(
                    if (isPlaying) R.string.media3_controls_pause_description else R.string.media3_controls_play_description,
                ),
                modifier = Modifier.size(36.dp),
            )
        }
        IconButton(onClick = SeekToNextAction(playerConnection)) {
            Icon(painterResource(R.drawable.skip_next), stringResource(R.string.media3_controls_seek_to_next_description))
        }
    }
}

// m:ss, or h:mm:ss from an hour on.
internal fun makeTimeString(durationMs: Long): String {
    // Negative input counts as zero. Examples: 65 000 ms gives 1:05, 3 725 000 ms gives 1:02:05,
    // and 999 ms rounds down to 0:00.
    val seconds = durationMs.coerceAtLeast(0L) / 1000
    return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)
}
