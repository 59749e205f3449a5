/*
 * Defines a shared 48 dp dimension, named for list thumbnails.
 */
package com.caltemex.opentune.constants

import androidx.compose.ui.unit.dp

val listThumbnailSize = 48.dp
