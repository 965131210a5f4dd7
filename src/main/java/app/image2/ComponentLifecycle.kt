/*
 * Connects an owner, held only through a weak reference, to Android component callbacks and to
 * network connectivity, and forwards memory-trim events to it. register() stores the owner's
 * context once and subscribes to configuration and memory callbacks. isEnabled() builds a
 * connectivity monitor on first use and reports the last known connected state, which
 * onConnectivityChanged keeps updated. Any callback or query that finds the owner collected calls
 * release(), which unsubscribes, shuts the monitor down and clears the reference. Every method is
 * synchronized on the instance, so callbacks and queries see one consistent state.
 */
package app.image2

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.image.ComponentOwner
import app.network.ConnectivityMonitor
import app.network.ConnectivityMonitorFactory
import app.network.NullConnectivityMonitor
import java.lang.ref.WeakReference

internal class ComponentLifecycle(owner: ComponentOwner) : ComponentCallbacks2, ConnectivityMonitor.Listener {
    private val ownerRef = WeakReference(owner)
    private var context: Context? = null
    private var enabled = true
    private var released = false
    private var manager: ConnectivityMonitor? = null

    @Synchronized
    private fun ensureManager() {
        val owner = ownerRef.get()
        if (owner == null) {
            release()
            return
        }
        if (manager == null) {
            // With the owner's setting off, a NullConnectivityMonitor stands in, and the enabled
            // state comes from its reading.
            val mgr = if (owner.settings.isEnabled()) {
                val context = owner.context
                owner.refresh()
                ConnectivityMonitorFactory.create(context, this, null)
            } else {
                NullConnectivityMonitor()
            }
            // Seeds the state from the monitor's current reading, so the first answer does not
            // wait for a connectivity callback.
            enabled = mgr.isConnected
            manager = mgr
        }
    }

    @Synchronized
    override fun onConnectivityChanged(connected: Boolean) {
        val owner = ownerRef.get()
        if (owner == null) {
            release()
            return
        }
        owner.refresh()
        enabled = connected
    }

    @Synchronized
    fun isEnabled(): Boolean {
        ensureManager()
        return enabled
    }

    @Synchronized
    fun register() {
        val owner = ownerRef.get()
        val ctx = context
        if (owner == null) {
            release()
            return
        }
        if (ctx == null) {
            // Caching the context makes later register calls skip re-registering, and lets release
            // know what to unregister from.
            val context = owner.context.also { this.context = it }
            context.registerComponentCallbacks(this)
        }
    }

    @Synchronized
    fun release() {
        // Makes release run its teardown at most once, however many paths call it.
        if (released) return
        released = true
        context?.unregisterComponentCallbacks(this)
        manager?.shutdown()
        ownerRef.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ownerRef.get() == null) release()
    }

    @Synchronized
    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(_level: Int) {
        val owner = ownerRef.get()
        if (owner == null) {
            release()
            return
        }
        owner.refresh()
        owner.trimMemory(_level)
    }

    companion object
}
