/*
 * Shows each string of dataList as a rounded chip. Each chip is a TextView built in code with a
 * background shape, padding and a right margin, without inflating a layout. Each bind only sets
 * the chip's text.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx

class TextChipAdapter(
    val context: Context,
    val dataList: List<String>
) : RecyclerView.Adapter<TextChipAdapter.TextChipViewHolder>() {

    class TextChipViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextChipViewHolder {
        /**
         * The chip is built from the constructor context rather than parent.context.
         */
        val chipView = TextView(context)

        chipView.setBackgroundResource(R.drawable.shape_gray_stroke_radius99)
        /**
         * Padding is 12 dp on the left and right and 4 dp on the top and bottom.
         */
        chipView.setPadding(12.dpToPx(), 4.dpToPx(), 12.dpToPx(), 4.dpToPx())

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The 4 dp right margin puts a gap between neighbouring chips.
            rightMargin = 4.dpToPx()
        }
        chipView.layoutParams = layoutParams

        return TextChipViewHolder(chipView)
    }

    override fun onBindViewHolder(holder: TextChipViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder only ever creates TextView items.
        val chipView = holder.itemView as TextView
        chipView.text = dataList[position]
    }

    override fun getItemCount(): Int = dataList.size
}
