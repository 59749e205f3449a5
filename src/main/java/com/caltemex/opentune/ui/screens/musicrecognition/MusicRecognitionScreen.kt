/*
 * Keeps one MusicRecognitionState for the screen and draws it in two parts: a header area that can
 * be tapped only in Ready, with a status line for each state, and a button column below with the
 * actions that state allows. listen cancels any running job, clears search and launches
 * recognizeMusic in the composition's scope with strings, state, haptic and navController. It
 * stores what that call returns in search, for the Search button. The permission launcher calls
 * listen once access is granted, and the job is handed to RecognitionJobDisposable when the screen
 * leaves.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.caltemex.opentune.R
import com.caltemex.opentune.shazamkit.models.RecognitionResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Recognises the song playing around the device: without the microphone permission it asks for it;
 * with it, a tap listens. A match shows the song with its search, its link and listening again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicRecognitionScreen(navController: NavHostController) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // This scope belongs to the composition, so a recognition launched in it is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource can only be called during composition, while these
    // texts are used inside the coroutine.
    val strings = MusicRecognitionStrings(
        signatureFailed = stringResource(R.string.music_recognition_signature_failed),
        noMatchFallback = stringResource(R.string.music_recognition_no_match),
        recognitionFailedFallback = stringResource(R.string.music_recognition_recognition_failed),
    )
    // Permission is checked once, when this state is first remembered; it is not checked again on
    // recomposition.
    val state = remember {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        mutableStateOf<MusicRecognitionState>(if (granted) MusicRecognitionState.Ready else MusicRecognitionState.PermissionRequired)
    }
    // Held in remembered state so that listen and the disposal effect see the same job.
    val recognitionJob = remember { mutableStateOf<Job?>(null) }
    // Action returned by the last run; null before any match and while a new run is starting.
    var search by remember { mutableStateOf<(() -> Unit)?>(null) }
    // Cancel comes first so an earlier run stops before the new one starts; clearing search drops
    // the last match's action in the meantime.
    val listen = {
        recognitionJob.value?.cancel()
        search = null
        recognitionJob.value = scope.launch { search = recognizeMusic(strings, state, haptic, navController) }
    }
    // A denial does nothing, so the state stays PermissionRequired and its button stays up for
    // another try.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) listen()
    }
    // Keyed on Unit: RecognitionJobDisposable is created once, and its dispose runs when the
    // screen leaves composition.
    DisposableEffect(Unit) { RecognitionJobDisposable(recognitionJob) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        TopAppBar(
            title = ComposableSingletons.title,
            navigationIcon = {
                IconButton(onClick = NavigateUpReference(navController), content = ComposableSingletons.backIcon)
            },
        )
        val current = state.value
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Tapping the header starts listening only in Ready; in NoMatch and Error the Listen
            // again button does this instead.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = current == MusicRecognitionState.Ready, onClick = listen),
            ) {
                // Animates between header contents whenever the state value changes.
                AnimatedContent(targetState = current, label = "header", content = ComposableSingletons.header)
                // Success adds no status line here; its actions are in the button column.
                when (current) {
                    MusicRecognitionState.Ready -> StatusText(stringResource(R.string.music_recognition_tap_to_listen))
                    MusicRecognitionState.Listening -> StatusText(stringResource(R.string.music_recognition_listening))
                    MusicRecognitionState.Processing -> StatusText(stringResource(R.string.music_recognition_processing))
                    is MusicRecognitionState.NoMatch -> StatusText(current.message)
                    is MusicRecognitionState.Error -> {
                        // Error shows a fixed heading with the failure message under it in the
                        // error colour; NoMatch shows only its message.
                        StatusText(stringResource(R.string.music_recognition_error))
                        Text(current.message, color = MaterialTheme.colorScheme.error)
                    }
                    MusicRecognitionState.PermissionRequired -> {
                        StatusText(stringResource(R.string.music_recognition_permission_title))
                        Text(
                            text = stringResource(R.string.music_recognition_permission_desc),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 32.dp),
                        )
                    }
                    is MusicRecognitionState.Success -> {}
                }
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(24.dp),
            ) {
                // Ready, Listening and Processing fall through to else and show no buttons.
                when (current) {
                    MusicRecognitionState.PermissionRequired -> Button(
                        onClick = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                        content = ComposableSingletons.permissionLabel,
                    )
                    is MusicRecognitionState.Success -> {
                        // Does nothing while search is null.
                        Button(onClick = { search?.invoke() }, content = ComposableSingletons.searchLabel)
                        // Parses the result's shazamUrl and opens it with an ACTION_VIEW intent
                        // started from the screen's context.
                        OutlinedButton(
                            onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(current.result.shazamUrl))) },
                            content = ComposableSingletons.shazamLinkLabel,
                        )
                        // Goes through listen, so the finished job is replaced and search is
                        // cleared before a new recording starts.
                        OutlinedButton(onClick = listen, content = ComposableSingletons.listenAgainLabel)
                    }
                    is MusicRecognitionState.NoMatch, is MusicRecognitionState.Error ->
                        OutlinedButton(onClick = listen, content = ComposableSingletons.listenAgainLabel)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Shared by every state in the when above, so all status lines look alike.
 */
@Composable
private fun StatusText(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
    )
}

// The microphone in a circle, shown while no song is recognised.
@Composable
internal fun IdleHeader() {
    // Clip comes before background, so the primaryContainer fill is cut to the circle; the 160 dp
    // circle holds a 72 dp icon.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(32.dp)
            .size(160.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
    ) {
        Icon(
            painter = painterResource(R.drawable.mic),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier.size(72.dp),
        )
    }
}

/**
 * Lays out a fixed music-note placeholder, the title, the artist and a wrapping row of metadata
 * chips; an empty metadata list leaves that row empty.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ResultHeader(
    title: String,
    artist: String,
    metadata: List<ChipData>,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(24.dp),
    ) {
        // Artwork slot: always the note icon on surfaceVariant, clipped to 16 dp corners before
        // the fill is drawn.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(160.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Icon(painterResource(R.drawable.music_note), contentDescription = null, modifier = Modifier.size(72.dp))
        }
        Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(artist, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // FlowRow moves chips onto a new line when they don't fit the width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            metadata.forEach { chip ->
                Surface(shape = CircleShape, color = MaterialTheme.colorScheme.secondaryContainer) {
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
                        // Size comes before padding, so the 4 dp end padding sits inside the 18 dp
                        // box: the icon draws 14 dp wide with a 4 dp gap before the label.
                        Icon(painterResource(chip.iconRes), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
                        Text(chip.label, style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}

// The chips under the title: the album, where the service knows it.
internal fun buildMetadata(result: RecognitionResult): List<ChipData> =
    listOfNotNull(result.album?.let { ChipData(R.drawable.album, it) })
