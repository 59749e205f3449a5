package com.caltemex.opentune

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.playback.DownloadUtil
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.bindPlayerConnection
import com.caltemex.opentune.utils.SyncUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var downloadUtil: DownloadUtil

    @Inject
    lateinit var syncUtils: SyncUtils

    val playerConnection by bindPlayerConnection()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalPlayerConnection provides playerConnection) {
                MaterialTheme {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = ComposableSingletonsMainActivity.lambda845827075,
                                actions = {
                                    IconButton(onClick = {}, content = ComposableSingletonsMainActivity.lambda612702808)
                                    IconButton(onClick = {}, content = ComposableSingletonsMainActivity.lambda1302915920)
                                    IconButton(onClick = {}, content = ComposableSingletonsMainActivity.lambda636954055)
                                },
                            )
                        },
                    ) { }
                }
            }
        }
    }
}
