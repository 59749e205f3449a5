/*
 * Reports whether the device has a network connection, either as a one-off check or as a flow. The
 * flow first sends the current state, then registers a callback on the default network. The
 * callback sends true when a network appears and a fresh check when one is lost.
 * distinctUntilChanged drops repeated values, and when collection ends the callback is
 * unregistered.
 */
package com.caltemex.opentune.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online, now and as it changes. */
class NetworkConnectivityObserver(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isCurrentlyConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    // The current state first, then each change of the default network.
    val networkStatus: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Losing one network need not mean the device is offline, so the state is checked
                // again instead of sending false.
                trySend(isCurrentlyConnected())
            }
        }
        trySend(isCurrentlyConnected())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
