/*
 * Supplies at most one footer row to a RecyclerView. The row count follows the visible flag, and
 * the row is inflated from barcode_scanner after the layout is checked for iv_footer. Binding is
 * empty because the footer shows no per-item data.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import galdenia.mtel.loyalty.R
import app.databinding.BarcodeScannerBinding

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>(){

    var visible: Boolean = false

    override fun getItemCount(): Int {
        // Setting visible does not notify the RecyclerView by itself; true gives one item and
        // false gives none, so the caller has to signal the change.
        return if (visible) 1 else 0
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.barcode_scanner, parent, false)
        // Fails with the missing child's resource name before the root is cast to ConstraintLayout
        // and wrapped in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_footer) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_footer))
        }
        val layout = view as ConstraintLayout
        val binding = BarcodeScannerBinding(layout)
        return FooterViewHolder(binding.root)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
