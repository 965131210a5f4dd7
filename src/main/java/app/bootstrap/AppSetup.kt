/*
 * Fills app-wide holders at startup. Each with* call stores its argument in a global
 * (ContextProvider, EventBus.instance, PreferenceDelegates.prefsName, RvViewHolderFactory.instance
 * or StringResolver's toaster) and returns AppSetup through apply, so the calls can be chained in
 * any order.
 */
package app.bootstrap

import android.app.Application
import app.toolbox.StringResolver
import app.toolbox.Toaster
import eventbus.EventBus
import prefs.PreferenceDelegates
import app.recyclerview.RvViewHolderFactory

object AppSetup {

    fun withApp(app: Application, debug: Boolean) = apply {
        ContextProvider.init(app, debug)
    }

    fun withOffice(office: EventBus) = apply {
        EventBus.instance = office
    }

    fun withName(name: String) = apply {
        PreferenceDelegates.prefsName = name
    }

    fun withFactory(factory: RvViewHolderFactory) = apply {
        RvViewHolderFactory.instance = factory
    }

    fun withBuilder(builder: Toaster) = apply {
        StringResolver.setToaster(builder)
    }
}
