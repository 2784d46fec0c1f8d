package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.EmptyItemBinding

class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.LoadingViewHolder>() {

    /**
     * Changing this alters the item count without notifying, so callers must notify the
     * RecyclerView after toggling it.
     */
    var loading = false

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * There is exactly one loading row while loading is true, and none otherwise.
     */
    override fun getItemCount(): Int = if (loading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(2131493317, parent, false)
        // Every child view of the item layout has to be present
        var missingId = 2131298244
        // These views are only checked for presence. The binding keeps just the root.
        if (ViewBindings.findChildViewById<ProgressBar>(view, 2131298244) != null) {
            missingId = 2131299147
            if (ViewBindings.findChildViewById<TextView>(view, 2131299147) != null) {
                val binding = EmptyItemBinding(view as LinearLayout)
                return LoadingViewHolder(binding.root)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Nothing is bound because the row's content comes entirely from its layout.
     */
    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) { }
}
