/*
 * Checks that the Hilt graph hands the same singletons to the app, MusicService, MainActivity and
 * a view model. The service test fetches LyricsHelper through an entry point and compares it with
 * the service's, compares the database of the service with that of its session callback, and
 * requires distinct player and download caches. The activity test sets up MainActivity and gets
 * AlbumViewModel from its ViewModelProvider, expecting the same database and a SavedStateHandle.
 */
package com.caltemex.opentune.di

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.App
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.viewmodels.AlbumViewModel
import dagger.hilt.EntryPoints
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun appGraphInjectsServicesWithItsSingletons() {
        val lyricsHelper = EntryPoints.get(app, LyricsHelperEntryPoint::class.java).lyricsHelper()
        val controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        assertSame(lyricsHelper, service.lyricsHelper)
        assertSame(service.database, service.mediaLibrarySessionCallback.database)
        assertNotSame(service.playerCache, service.downloadCache)
        // Its media session's id stays taken in this JVM until the service is destroyed.
        controller.destroy()
    }

    @Test
    fun mainActivityFieldsAndViewModelsComeFromTheGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(activity.database, activity.syncUtils.database)
        assertSame(activity.downloadUtil.database, activity.database)
        // Provided by the activity's ViewModelProvider, so the assertions show that the view
        // model's dependencies come from the graph.
        val viewModel = ViewModelProvider(activity)[AlbumViewModel::class.java]
        assertSame(activity.database, viewModel.database)
        assertNotNull(viewModel.savedStateHandle)
    }
}
