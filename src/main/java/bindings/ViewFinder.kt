package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a required child of an inflated layout by id (null when absent), as the hand-written
 * view bindings do.
 */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
