// Stand-in for an audio format of YouTube's player answer: its bitrate (bits per second) and the URL
// that streams it.
package com.caltemex.opentune.innertube.models

data class StreamFormat(
    val bitrate: Int,
    val url: String,
)
