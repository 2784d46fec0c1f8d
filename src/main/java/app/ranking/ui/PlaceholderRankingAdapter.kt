package app.ranking.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintRootBinding

/**
 * Shows one fixed row while real ranking data is unavailable.
 */
class PlaceholderRankingAdapter : RecyclerView.Adapter<PlaceholderRankingAdapter.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Always one row; the placeholder layout has nothing to bind.
     */
    override fun getItemCount(): Int = 1

    /**
     * Updates the view shown by a view holder.
     * Called by the RecyclerView
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    /**
     * Inflates the placeholder layout.
     * Called by the RecyclerView
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaceholderViewHolder {

        return PlaceholderViewHolder(
            ConstraintRootBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root
        )
    }
}
