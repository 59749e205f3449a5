// Stand-in for the recognition service's answer: the recognised song and its page on the service.
package com.caltemex.opentune.shazamkit.models

data class RecognitionResult(
    val title: String,
    val artist: String,
    val album: String?,
    val shazamUrl: String,
)
