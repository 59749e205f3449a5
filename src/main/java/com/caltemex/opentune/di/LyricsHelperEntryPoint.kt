/*
 * Lets code that Hilt does not inject fetch LyricsHelper from the singleton component through
 * EntryPoints.
 */
package com.caltemex.opentune.di

import com.caltemex.opentune.lyrics.LyricsHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LyricsHelperEntryPoint {
    fun lyricsHelper(): LyricsHelper
}
