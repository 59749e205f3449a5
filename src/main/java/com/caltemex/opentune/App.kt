/*
 * Application entry point that sends uncaught exceptions to CrashHandler as the default handler.
 */
package com.caltemex.opentune

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }
}
