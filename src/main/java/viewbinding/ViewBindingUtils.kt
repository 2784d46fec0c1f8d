package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child lookup hand-written bindings use: the view with the given id inside the root, or null
 * when the layout lacks it.
 */
object ViewBindingUtils {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
