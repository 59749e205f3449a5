package com.caltemex.opentune.ui.player

import android.content.Context
import android.view.TextureView
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.palette.graphics.Palette
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.caltemex.opentune.canvas.CanvasArtwork
import com.caltemex.opentune.constants.CanvasArtworkKey
import com.caltemex.opentune.constants.CropThumbnailToSquareKey
import com.caltemex.opentune.constants.DefaultSwipeSensitivity
import com.caltemex.opentune.constants.HidePlayerThumbnailKey
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import com.caltemex.opentune.constants.PlayerBackgroundStyleKey
import com.caltemex.opentune.constants.SwipeSensitivityKey
import com.caltemex.opentune.constants.SwipeThumbnailKey
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.ui.theme.PlayerColorExtractor
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The song's artwork, with its animated cover ("canvas") playing over it once a frame of the
 * video is drawn, while the canvas setting is on. With the gradient background it hands the
 * colours of the artwork's palette to onGradientColorsChange. The settings hide it or crop it to a
 * square (else it shows whole in the space it is given); dragged sideways further than the swipe
 * sensitivity allows, it skips to the next (leftwards) or the previous song.
 */
@Composable
fun Thumbnail(
    mediaMetadata: MediaMetadata,
    onGradientColorsChange: (List<Color>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val backgroundStyle by rememberEnumPreference(PlayerBackgroundStyleKey) { data ->
        flow<PlayerBackgroundStyle> {
            data.collect(ThumbnailEnumPreferenceCollector(this, PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT))
        }
    }
    val shouldAnimateCanvas by rememberPreference(CanvasArtworkKey, true)
    val canvasArtwork = remember { mutableStateOf<CanvasArtwork?>(null) }
    val canvasFetchedAtMs = remember { mutableLongStateOf(0L) }
    val canvasFetchInFlight = remember { mutableStateOf(false) }
    val fallbackColor = MaterialTheme.colorScheme.primary.toArgb()
    val cropToSquare by rememberPreference(CropThumbnailToSquareKey, false)
    val swipeThumbnail by rememberPreference(SwipeThumbnailKey, true)
    val swipeSensitivity by rememberPreference(SwipeSensitivityKey, DefaultSwipeSensitivity)
    val playerConnection = LocalPlayerConnection.current
    val clickOffset = remember { mutableStateOf(Offset.Zero) }

    LaunchedEffect(mediaMetadata.thumbnailUrl, backgroundStyle) {
        if (backgroundStyle != PlayerBackgroundStyle.GRADIENT) return@LaunchedEffect
        // Without artwork the palette holds the theme's colour alone.
        val palette = mediaMetadata.thumbnailUrl?.let { paletteOf(context, it) } ?: Palette.from(listOf(Palette.Swatch(fallbackColor, 1)))
        onGradientColorsChange(PlayerColorExtractor.extractGradientColors(palette, fallbackColor))
    }

    LaunchedEffect(mediaMetadata.id, shouldAnimateCanvas) {
        clearCanvasStateIfNotAnimating(shouldAnimateCanvas, canvasArtwork, canvasFetchedAtMs, canvasFetchInFlight)
        if (!shouldAnimateCanvas) return@LaunchedEffect
        setThumbnailCanvasArtwork(canvasArtwork, null)
        setThumbnailCanvasFetchInFlight(canvasFetchInFlight, true)
        val artwork = withContext(Dispatchers.IO) {
            runCatching {
                fetchCanvasArtwork(
                    songTitleRaw = mediaMetadata.title,
                    artistNameRaw = mediaMetadata.artists.joinToString { it.name },
                    storefront = Locale.getDefault().country.lowercase().ifEmpty { "us" },
                )
            }.getOrNull()
        }
        setThumbnailCanvasArtwork(canvasArtwork, artwork)
        setThumbnailCanvasFetchedAtMs(canvasFetchedAtMs, System.currentTimeMillis())
        setThumbnailCanvasFetchInFlight(canvasFetchInFlight, false)
    }

    if (rememberPreference(HidePlayerThumbnailKey, false).value) return
    Box(
        modifier = modifier
            .then(if (cropToSquare) Modifier.aspectRatio(1f) else Modifier)
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(swipeThumbnail, swipeSensitivity) {
                var start = Offset.Zero
                if (swipeThumbnail && playerConnection != null) detectHorizontalDragGestures(
                    onDragStart = { start = it },
                    onDragEnd = {
                        val distance = clickOffset.value.x - start.x
                        if (abs(distance) > size.width * (1 - swipeSensitivity) / 2) {
                            (if (distance < 0) SeekToNextAction(playerConnection) else SeekToPreviousAction(playerConnection))()
                        }
                    },
                ) { change, _ -> change.consume() }
            }
            // Inside the drag's detector, so that it holds the last position when the drag ends.
            .pointerInput(Unit) { awaitPointerEventScope { trackClickOffset(clickOffset) } },
    ) {
        ItemThumbnail(
            thumbnailUrl = mediaMetadata.thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = RoundedCornerShape(16.dp),
            contentScale = if (cropToSquare) ContentScale.Crop else ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        canvasArtwork.value?.let { artwork ->
            val primary = artwork.preferredAnimationUrl ?: return@let
            CanvasVideo(primary = primary, fallback = artwork.videoUrl.takeIf { it != primary }.orEmpty(), modifier = Modifier.fillMaxSize())
        }
    }
}

// Loops the video muted in a player of its own; on an error with the primary URL it plays the
// fallback once. It shows from its first drawn frame on.
@Composable
private fun CanvasVideo(
    primary: String,
    fallback: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val currentUrl = remember(primary) { mutableStateOf<String?>(primary) }
    val isVideoReady = remember(primary) { mutableStateOf(false) }
    val exoPlayer = remember(primary) {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            playWhenReady = true
        }
    }
    DisposableEffect(exoPlayer) { CanvasArtworkReleaseDisposable(exoPlayer) }
    DisposableEffect(exoPlayer) {
        val listener = CanvasArtworkPlayerListener(primary, fallback, currentUrl, isVideoReady)
        exoPlayer.addListener(listener)
        CanvasArtworkListenerDisposable(exoPlayer, listener)
    }
    LaunchedEffect(exoPlayer, currentUrl.value) {
        val url = getCanvasCurrentUrl(currentUrl) ?: return@LaunchedEffect
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
    }
    AndroidView(
        factory = ::TextureView,
        update = exoPlayer::setVideoTextureView,
        modifier = modifier.alpha(if (isVideoReady.value) 1f else 0f),
    )
}

private suspend fun paletteOf(context: Context, url: String): Palette? {
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(PlayerColorExtractor.Config.IMAGE_SIZE)
        .allowHardware(false)
        .build()
    val bitmap = (ImageLoader(context).execute(request) as? SuccessResult)?.image?.toBitmap() ?: return null
    return withContext(Dispatchers.Default) {
        Palette.from(bitmap)
            .resizeBitmapArea(PlayerColorExtractor.Config.BITMAP_AREA)
            .maximumColorCount(PlayerColorExtractor.Config.MAX_COLOR_COUNT)
            .generate()
    }
}

// What the canvas service knows a song by: the title without bracketed or dashed additions such
// as "(feat. …)" or "- Remastered 2011".
internal fun normalizeCanvasSongTitle(title: String): String =
    title.replace(Regex("""\s*[(\[][^)\]]*[)\]]"""), "")
        .replace(Regex("""\s+-\s+.*$"""), "")
        .trim()

// The main artist: the first of a list joined with ",", "&", "x", "and", "feat." or "with".
internal fun normalizeCanvasArtistName(artist: String): String =
    artist.split(Regex("""\s*(,|&|\s+x\s+|\s+and\s+|\s+feat\.?\s+|\s+ft\.?\s+|\s+with\s+)\s*""", RegexOption.IGNORE_CASE))
        .first()
        .trim()

internal fun getCanvasCurrentUrl(currentUrl: MutableState<String?>): String? = currentUrl.value

internal fun setCanvasCurrentUrl(currentUrl: MutableState<String?>, url: String) {
    currentUrl.value = url
}

internal fun setCanvasVideoReady(isVideoReady: MutableState<Boolean>, ready: Boolean) {
    isVideoReady.value = ready
}

internal fun setThumbnailCanvasArtwork(canvasArtwork: MutableState<CanvasArtwork?>, artwork: CanvasArtwork?) {
    canvasArtwork.value = artwork
}

internal fun setThumbnailCanvasFetchedAtMs(canvasFetchedAtMs: MutableLongState, timeMs: Long) {
    canvasFetchedAtMs.longValue = timeMs
}

internal fun setThumbnailCanvasFetchInFlight(canvasFetchInFlight: MutableState<Boolean>, inFlight: Boolean) {
    canvasFetchInFlight.value = inFlight
}
