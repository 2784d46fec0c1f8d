package app.badge.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the header row of the badge categories; the header binds nothing.
 */
class SkipClickListener(view: View) : RecyclerView.ViewHolder(view)
