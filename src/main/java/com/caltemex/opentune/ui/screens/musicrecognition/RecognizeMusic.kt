/*
 * Adapts Compose state, haptics and navigation into the callbacks that runRecognitionFlow takes.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavHostController

/**
 * The query is encoded so spaces and slashes cannot break the route. For example, "AC/DC live"
 * navigates to search/AC%2FDC%20live.
 */
internal suspend fun recognizeMusic(
    strings: MusicRecognitionStrings,
    state: MutableState<MusicRecognitionState>,
    haptic: HapticFeedback,
    navController: NavHostController,
) = runRecognitionFlow(
    strings = strings,
    setState = { updatedState -> state.value = updatedState },
    onHaptic = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
    onRecognized = { searchQuery -> navController.navigate("search/${Uri.encode(searchQuery)}") },
)
