/*
 * Footer adapter that shows a single loading row while loading is true and no rows otherwise.
 * loading is a plain property with no notify call, so whoever changes it must notify the
 * RecyclerView for the row to appear or disappear.
 */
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
import galdenia.mtel.loyalty.R

class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.LoadingViewHolder>() {

    var loading = false

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Example: loading = true gives 1 row; false gives 0.
     */
    override fun getItemCount(): Int = if (loading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
        // Every child view of the item layout has to be present
        var missingId = R.id.pb_load_more
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_load_more) != null) {
            missingId = R.id.tv_load_more_status
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_load_more_status) != null) {
                // The progress bar and status text are only checked for presence. The binding
                // serves to cast the root to LinearLayout, and only that root is kept in the
                // holder.
                val binding = EmptyItemBinding(view as LinearLayout)
                return LoadingViewHolder(binding.root)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Nothing varies per position, so binding leaves the inflated layout as it is.
     */
    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) { }
}
