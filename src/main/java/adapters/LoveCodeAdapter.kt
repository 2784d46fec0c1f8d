/*
 * Shows a list of love codes, each row displaying the code and its name. A click on a row goes to
 * a listener that holds this adapter and that row's entry. Rows are inflated from love_code_item
 * and checked for iv_arrow, tv_name and tv_code before the binding is built.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import galdenia.mtel.loyalty.R
import app.databinding.LoveCodeItemBinding

import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo
import galdenia.mtel.loyalty.widgets.dialog.LoveCodeDialog

class LoveCodeAdapter(): RecyclerView.Adapter<LoveCodeAdapter.LoveCodeViewHolder>() {

    class LoveCodeViewHolder(val binding: LoveCodeItemBinding):
        RecyclerView.ViewHolder(binding.root)

    lateinit var primaryDialog: LoveCodeDialog
    lateinit var secondaryDialog: LoveCodeDialog

    /**
     * Must be assigned before the RecyclerView first asks for the item count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loveCodes: List<LoveCodeInfo>

    override fun getItemCount(): Int {
        return loveCodes.size
    }

    override fun onBindViewHolder(holder: LoveCodeViewHolder, position: Int) {
        val loveCode = loveCodes[position]

        with(holder.binding) {
            tvCode.text = loveCode.code
            tvName.text = loveCode.name

            // A new listener is made on each bind, so a recycled row always reports the code it
            // currently shows.
            root.setOnClickListener(LoveCodeClickListener(this@LoveCodeAdapter, loveCode))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.love_code_item, parent, false)
        // The id of the first required child that is missing from the layout
        var missingId = R.id.iv_arrow
        // The checks run in order and missingId is moved forward before each lookup, so the
        // exception names the first absent child. For example, a layout with iv_arrow but without
        // tv_name reports tv_name.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrow) != null) {
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
            if (tvName != null) {
                missingId = R.id.tv_code
                val tvCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_code)
                if (tvCode != null) {
                    val layout = view as ConstraintLayout
                    // The same ConstraintLayout is passed as both the first and last binding
                    // argument; a root of any other type throws ClassCastException.
                    val binding = LoveCodeItemBinding(layout, tvName, tvCode, layout)
                    return LoveCodeViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
