/*
 * Declares the DataStore preference keys for the Discord presence, Last.fm and ListenBrainz
 * scrobbling, and the PO token settings. Each key pairs a value type with the name it is stored
 * under, so changing a stored name orphans values saved under the old one. Property names and
 * stored names differ in places, such as enableDiscordRPCKey stored as discordRPCEnable. Readers
 * should therefore use the property and not retype the string.
 */
package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Discord: the user's token (unset, signed out) and the presence's settings.
val discordTokenKey = stringPreferencesKey("discordToken")
val discordUsernameKey = stringPreferencesKey("discordUsername")
val enableDiscordRPCKey = booleanPreferencesKey("discordRPCEnable")
val discordShowWhenPausedKey = booleanPreferencesKey("discordShowWhenPaused")
val discordActivityTypeKey = stringPreferencesKey("discordActivityType")
val discordStatusKey = stringPreferencesKey("discordStatus")
val discordPlatformKey = stringPreferencesKey("discordPlatform")
/**
 * An int preference; its stored name says the value is in seconds.
 */
val discordUpdateIntervalKey = intPreferencesKey("discordUpdateIntervalSeconds")
val discordLargeImageKey = stringPreferencesKey("discordLargeImage")
val discordLargeTextKey = stringPreferencesKey("discordLargeText")
val discordSmallImageKey = stringPreferencesKey("discordSmallImage")

// Last.fm: the session (unset, signed out), scrobbling and its thresholds.
val lastFMSessionKey = stringPreferencesKey("lastfmSession")
val lastFMUsernameKey = stringPreferencesKey("lastfmUsername")
val enableLastFMScrobblingKey = booleanPreferencesKey("lastfmScrobblingEnable")
/**
 * The only property here whose name lacks the Key suffix.
 */
val lastFMUseNowPlaying = booleanPreferencesKey("lastfmUseNowPlaying")
/**
 * A float preference, unlike the two int scrobble thresholds that follow it.
 */
val scrobbleDelayPercentKey = floatPreferencesKey("scrobbleDelayPercent")
val scrobbleMinSongDurationKey = intPreferencesKey("scrobbleMinSongDuration")
val scrobbleDelaySecondsKey = intPreferencesKey("scrobbleDelaySeconds")

// ListenBrainz: the user token and scrobbling.
val listenBrainzTokenKey = stringPreferencesKey("listenBrainzToken")
val enableListenBrainzKey = booleanPreferencesKey("listenBrainzEnable")

// PO token: the generator's source, the binding and the web client's token.
val poTokenSourceUrlKey = stringPreferencesKey("poTokenSourceUrl")
/**
 * The stored name carries a poToken prefix that the property name lacks.
 */
val useVisitorDataKey = booleanPreferencesKey("poTokenUseVisitorData")
val webClientPoTokenKey = stringPreferencesKey("webClientPoToken")
