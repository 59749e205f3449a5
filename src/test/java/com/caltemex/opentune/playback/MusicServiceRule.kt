package com.caltemex.opentune.playback

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Stands for Android's service manager, which Robolectric lacks: binding MusicService, from the
 * activity or from a media controller, reaches one service that the rule creates and destroys.
 */
class MusicServiceRule : ExternalResource() {
    private lateinit var controller: ServiceController<MusicService>

    val service: MusicService
        get() = controller.get()

    // The other services the app started, by class.
    val started = mutableMapOf<Class<*>, ServiceController<out Service>>()

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        controller = Robolectric.buildService(MusicService::class.java).create()
        val component = ComponentName(app, MusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(app, MusicService::class.java)))
        for (action in listOf(MediaSessionService.SERVICE_INTERFACE, MediaLibraryService.SERVICE_INTERFACE)) {
            val intent = Intent(action).setComponent(component)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }
    }

    override fun after() {
        controller.destroy()
        started.values.forEach { it.destroy() }
        started.clear()
        // The next test's download service takes that test's download manager.
        DownloadService.clearDownloadManagerHelpers()
    }

    // Runs the services that the app started since (downloads), creating each on its first start.
    fun runStartedServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            if (type == MusicService::class.java) continue
            started.getOrPut(type) {
                validateNetwork(app)
                Robolectric.buildService(type, intent).create()
            }.withIntent(intent).startCommand(0, 1)
        }
    }

    // The network reaches the internet, as the system checks before downloads start.
    private fun validateNetwork(app: Application) {
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val network = connectivityManager.activeNetwork ?: return
        shadowOf(connectivityManager).setNetworkCapabilities(network, validated)
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, validated) }
    }

    // A new service in place of the one running, as when Android starts it again.
    fun restart() {
        after()
        before()
    }

    // Runs the main looper on in steps of its clock, giving the player's threads real time too.
    // Steps are short by default: a short song plays in about one step of the player's thread.
    fun until(step: Duration = Duration.ofMillis(1), condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofMinutes(3).toNanos()
        while (!condition()) {
            check(System.nanoTime() < end) { "The condition did not come true" }
            idle(step)
            Thread.sleep(5)
        }
    }

    fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)
}
