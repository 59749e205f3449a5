/*
 * Shows the current song's lyrics from the database on a tinted panel. The lyrics text is parsed
 * into lines. The playback position is kept from player events and from 50 ms polling while the
 * song plays, and synced lyrics use it to pick the current line. That index drives auto-scroll,
 * the active style of each LyricsLine and tap-to-seek. The panel's colours start at
 * LyricsGlassStyle.Default and are handed to loadPaletteGlassStyle for each cover. A corner button
 * opens LyricsMenu through the shared menu state.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.DefaultLyricsLineSpacing
import com.caltemex.opentune.constants.DefaultLyricsTextSize
import com.caltemex.opentune.constants.LyricsAnimationStyle
import com.caltemex.opentune.constants.LyricsAnimationStyleKey
import com.caltemex.opentune.constants.LyricsClickKey
import com.caltemex.opentune.constants.LyricsLineSpacingKey
import com.caltemex.opentune.constants.LyricsScrollKey
import com.caltemex.opentune.constants.LyricsTextPositionKey
import com.caltemex.opentune.constants.LyricsTextSizeKey
import com.caltemex.opentune.constants.LyricsV2Key
import com.caltemex.opentune.constants.romanizeJapaneseLyricsKey
import com.caltemex.opentune.constants.romanizeKoreanLyricsKey
import com.caltemex.opentune.lyrics.LYRICS_NOT_FOUND
import com.caltemex.opentune.lyrics.LyricsEntry
import com.caltemex.opentune.lyrics.LyricsUtils
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.menu.LyricsMenu
import com.caltemex.opentune.ui.screens.settings.LyricsAnimationStylePreferenceCollector
import com.caltemex.opentune.ui.screens.settings.LyricsPosition
import com.caltemex.opentune.ui.screens.settings.LyricsPositionPreferenceCollector
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The lyrics of the song that plays, on glass tinted from its cover: synced lines follow the
 * position (a tap seeks to a line), plain lyrics show without timing. The menu edits, refetches,
 * translates or searches them.
 */
@Composable
fun Lyrics(modifier: Modifier = Modifier) {
    // With no player connection the function returns before any state is remembered, so nothing is
    // drawn.
    val playerConnection = LocalPlayerConnection.current ?: return
    val player = playerConnection.player
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    val context = LocalContext.current
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    // The query is keyed on the media id, so a new song starts a new query. The initial null means
    // "not loaded yet", which the Box below shows as a spinner, apart from "no lyrics".
    val lyricsEntity by remember(mediaMetadata?.id) { database.lyrics(mediaMetadata?.id) }.collectAsState(null)
    val lyrics = lyricsEntity?.lyrics
    val romanizeJapanese by rememberPreference(romanizeJapaneseLyricsKey, true)
    val romanizeKorean by rememberPreference(romanizeKoreanLyricsKey, true)
    // The collector is given the key and CENTER, and each value it emits is cast to
    // LyricsPosition. The `when` further down relies on that type to pick the alignment.
    val lyricsPosition by rememberEnumPreference(LyricsTextPositionKey) { data ->
        flow<Enum<*>> { data.collect(LyricsPositionPreferenceCollector<Unit>(this, LyricsTextPositionKey, LyricsPosition.CENTER)) }
            .map { it as LyricsPosition }
    }
    val lyricsClick by rememberPreference(LyricsClickKey, true)
    val lyricsScroll by rememberPreference(LyricsScrollKey, true)
    val textSize by rememberPreference(LyricsTextSizeKey, DefaultLyricsTextSize)
    val lineSpacing by rememberPreference(LyricsLineSpacingKey, DefaultLyricsLineSpacing)
    val lyricsV2 by rememberPreference(LyricsV2Key, false)
    // Same pattern as the position preference, with FADE handed to the collector. Every LyricsLine
    // reads the resulting style.
    val animationStyle by rememberEnumPreference(LyricsAnimationStyleKey) { data ->
        flow<Enum<*>> { data.collect(LyricsAnimationStylePreferenceCollector<Unit>(this, LyricsAnimationStyleKey, LyricsAnimationStyle.FADE)) }
            .map { it as LyricsAnimationStyle }
    }

    // Both null and the LYRICS_NOT_FOUND marker give an empty list, which shows the "not found"
    // text. Keying on lyrics means parsing runs only when the text changes.
    val lines = remember(lyrics) { if (lyrics == null || lyrics == LYRICS_NOT_FOUND) emptyList() else LyricsUtils.parseLyrics(lyrics) }
    // When this is false, currentLineIndex is -1. No line is then active, nothing auto-scrolls and
    // taps don't seek.
    val isSynced = remember(lyrics) { lyrics != null && LyricsUtils.isSynced(lyrics) }
    // Restarts whenever the parsed lines or either romanize flag change. Each line then shows
    // whatever its romanizedTextFlow holds.
    LaunchedEffect(lines, romanizeJapanese, romanizeKorean) {
        romanizeEntries(romanizeJapanese, romanizeKorean, lines)
    }
    // Default gives the panel colours before any cover colours have been loaded.
    val glassStyle = remember { mutableStateOf(LyricsGlassStyle.Default) }
    // Keyed on the cover URL, so a new cover starts a new load. The state object is passed in, and
    // the panel reads glassStyle.value from it.
    LaunchedEffect(mediaMetadata?.thumbnailUrl) {
        loadPaletteGlassStyle(context, mediaMetadata?.thumbnailUrl, glassStyle)
    }

    // The position follows the player's events (seeks, a new song) and, while it plays, the clock.
    var position by remember { mutableLongStateOf(player.currentPosition) }
    // Keyed on the player, and the listener is removed on dispose. This way a replaced player, or
    // leaving the screen, leaves no listener writing to position. onEvents also catches seeks made
    // while paused, which the polling loop below does not see.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                position = player.currentPosition
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // Restarts when isPlaying changes. While playing it samples the position about 20 times a
    // second, which drives word-by-word colouring. When playback stops, the new run finds
    // isPlaying false and ends at once.
    LaunchedEffect(isPlaying) {
        while (isPlaying) {
            position = player.currentPosition
            delay(50)
        }
    }
    // The result is compared with each row's index to mark exactly one row active, or none at -1.
    val currentLineIndex = if (isSynced) LyricsUtils.findCurrentLineIndex(lines, position) else -1
    val listState = rememberLazyListState()
    // Runs only when the index changes, so each new line scrolls once. animateScrollToItem brings
    // that row to the start of the list, just below the 48 dp top padding.
    LaunchedEffect(currentLineIndex) {
        if (lyricsScroll && currentLineIndex >= 0) listState.animateScrollToItem(currentLineIndex)
    }
    // The `when` covers all three positions. It gives the Column alignment and the TextAlign used
    // by every line and its romanization.
    val (alignment, textAlign) = when (lyricsPosition) {
        LyricsPosition.LEFT -> Alignment.Start to TextAlign.Start
        LyricsPosition.CENTER -> Alignment.CenterHorizontally to TextAlign.Center
        LyricsPosition.RIGHT -> Alignment.End to TextAlign.End
    }
    val style = glassStyle.value

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(24.dp))
            .background(style.surfaceColor),
    ) {
        // Order matters. A null entity (not loaded yet) shows a spinner before the empty check can
        // show "not found".
        when {
            lyricsEntity == null -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            lines.isEmpty() -> Text(
                text = stringResource(R.string.lyrics_not_found),
                color = style.textColor,
                modifier = Modifier.align(Alignment.Center),
            )
            else -> LazyColumn(state = listState, contentPadding = PaddingValues(vertical = 48.dp)) {
                // Every row gets the same position, so the active row can colour its words by
                // time.
                itemsIndexed(lines) { index, entry ->
                    LyricsLine(
                        entry = entry,
                        isActive = index == currentLineIndex,
                        position = position,
                        wordByWord = lyricsV2,
                        animationStyle = animationStyle,
                        style = style,
                        textSize = textSize,
                        lineSpacing = lineSpacing,
                        alignment = alignment,
                        textAlign = textAlign,
                        onClick = if (isSynced && lyricsClick) {
                            {
                                // Setting position directly moves the highlight and
                                // currentLineIndex to the tapped line right away, rather than on
                                // the next event or poll.
                                player.seekTo(entry.time)
                                position = entry.time
                            }
                        } else null,
                    )
                }
            }
        }
        // Does nothing until metadata exists. The metadata value is captured when tapped, so the
        // menu keeps the song it was opened for.
        IconButton(
            onClick = {
                val metadata = mediaMetadata ?: return@IconButton
                menuState.show {
                    LyricsMenu(
                        lyricsProvider = { lyricsEntity },
                        mediaMetadataProvider = { metadata },
                        onDismiss = menuState::dismiss,
                    )
                }
            },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            // Tinted with activeTextColor so it stays as visible as the current line on the
            // cover-tinted panel.
            Icon(painterResource(R.drawable.more_vert), stringResource(R.string.more_options), tint = style.activeTextColor)
        }
    }
}

// The line that plays is in the active colour, word by word as they are sung with wordByWord; its
// romanization follows it. A line becoming the current one fades to its colour (at once with no
// animation) and, as the animation style says, glows, slides, is wiped in from the left (karaoke)
// or grows (apple).
@Composable
private fun LyricsLine(
    entry: LyricsEntry,
    isActive: Boolean,
    position: Long,
    wordByWord: Boolean,
    animationStyle: LyricsAnimationStyle,
    style: LyricsGlassStyle,
    textSize: Float,
    lineSpacing: Float,
    alignment: Alignment.Horizontal,
    textAlign: TextAlign,
    onClick: (() -> Unit)?,
) {
    // Null until romanization provides a text; the Text at the end shows it only then.
    val romanizedText by entry.romanizedTextFlow.collectAsState()
    // `shown` goes from 0 to 1 as the line becomes active and back as it stops. It takes 400 ms,
    // or jumps at once with NONE. Colour, glow, slide, scale and wipe all follow this one value.
    val shown by animateFloatAsState(if (isActive) 1f else 0f, if (animationStyle == LyricsAnimationStyle.NONE) snap() else tween(400))
    Column(
        horizontalAlignment = alignment,
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                when (animationStyle) {
                    // At shown 1 the line sits 16 dp to the right; halfway through the animation
                    // it is 8 dp.
                    LyricsAnimationStyle.SLIDE -> translationX = shown * 16.dp.toPx()
                    // Drawing offscreen makes the DstIn rectangle below blend only with this
                    // line's own pixels, not with the panel behind it.
                    LyricsAnimationStyle.KARAOKE -> compositingStrategy = CompositingStrategy.Offscreen
                    LyricsAnimationStyle.APPLE -> {
                        // The active line grows to 1.1× (1 + 1/10), and the height follows the
                        // width so the text keeps its proportions.
                        scaleX = 1 + shown / 10
                        scaleY = scaleX
                    }
                    else -> Unit
                }
            }
            .drawWithContent {
                // The text has to be drawn first so the rectangle after it can mask it.
                drawContent()
                // What the wipe has not reached yet of the current line shows at half strength.
                if (animationStyle == LyricsAnimationStyle.KARAOKE && isActive) {
                    // DstIn keeps the text under the rectangle at the rectangle's 0.5 alpha. The
                    // rectangle runs from width × shown to the right edge; with a 300 px line at
                    // shown 0.4 it starts at 120 px. At shown 1 it starts at the right edge and
                    // dims nothing.
                    drawRect(Color.Black.copy(alpha = 0.5f), Offset(size.width * shown, 0f), blendMode = BlendMode.DstIn)
                }
            }
            .semantics { selected = isActive }
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 24.dp, vertical = 8.dp),
    ) {
        // Null when word-by-word is off, which falls back to the plain line text.
        val words = entry.words.takeIf { wordByWord }
        // Only the active line is split into words; every other line is drawn as one run.
        val text = if (isActive && words != null) {
            buildAnnotatedString {
                words.forEachIndexed { index, word ->
                    if (index > 0) append(" ")
                    // startTime × 1000 is compared with the player position in milliseconds. A
                    // word at 12.5 gives 12500, so at 12400 ms it is still in textColor, and from
                    // 12500 ms on it is in activeTextColor. A span colour overrides the lerped
                    // Text colour for that word.
                    withStyle(SpanStyle(color = if (word.startTime * 1000 <= position) style.activeTextColor else style.textColor)) {
                        append(word.text)
                    }
                }
            }
        } else {
            // Inactive lines, and lines without words, are coloured only by the lerp between
            // textColor and activeTextColor.
            buildAnnotatedString { append(entry.text) }
        }
        // At shown 0.5 the colour is halfway between the two. Only GLOW gets a shadow, whose blur
        // grows from 0 to 24 with `shown`; every other style passes no shadow.
        Text(
            text = text,
            color = lerp(style.textColor, style.activeTextColor, shown),
            fontSize = textSize.sp,
            lineHeight = (textSize * lineSpacing).sp,
            fontWeight = FontWeight.Bold,
            textAlign = textAlign,
            style = LocalTextStyle.current.copy(
                shadow = Shadow(style.activeTextColor, blurRadius = 24 * shown).takeIf { animationStyle == LyricsAnimationStyle.GLOW },
            ),
        )
        // Drawn at 0.6 of the line's size, so a 24 sp line gets 14.4 sp romanization, always in
        // the inactive colour.
        romanizedText?.let {
            Text(
                text = it,
                color = style.textColor,
                fontSize = (textSize * 0.6f).sp,
                textAlign = textAlign,
            )
        }
    }
}
