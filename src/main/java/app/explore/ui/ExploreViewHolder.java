/*
 * Plain RecyclerView holder that only wraps the given view, with no binding logic.
 */
package app.explore.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExploreViewHolder extends RecyclerView.ViewHolder {
    public ExploreViewHolder(View view) {
        super(view);
    }
}
