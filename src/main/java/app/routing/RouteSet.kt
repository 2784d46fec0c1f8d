/*
 * Wraps either a set of routes, made by the no-argument constructor, or a view given as a key
 * event callback. removeRoute and getRoot each cast value to the form they need.
 */
package app.routing

import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import okhttp3.Route
import java.util.LinkedHashSet

/**
 * Holds either a set of routes or the root view of a layout.
 */
class RouteSet : ViewBinding {
    @JvmField
    val value: Any

    constructor(callback: KeyEvent.Callback) {
        value = callback
    }

    constructor() {
        value = LinkedHashSet<Route>()
    }

    /**
     * Synchronized on this instance, and removing an absent route does nothing.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (value as LinkedHashSet<Route>).remove(route)
    }

    override fun getRoot(): View {
        return value as ConstraintLayout
    }
}
