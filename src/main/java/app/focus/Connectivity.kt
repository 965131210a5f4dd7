/*
 * Reports offline when there is no active network or its capabilities lack internet access.
 */
package app.focus

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.bootstrap.ContextProvider

/**
 * Whether the device has a network that reaches the internet.
 */
object Connectivity {
    fun isOffline(): Boolean {
        val manager = ContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Missing capabilities count as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
