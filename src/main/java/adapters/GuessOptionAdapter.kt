/*
 * Adapter for one guess card's options. Each row inflates item_guess_option, whose root must be a
 * TextView, and gets the option text plus the one shared clickListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galdenia.mtel.loyalty.R

/**
 * The options of one guess card, one text per option. Tapping an option runs clickListener.
 */
class GuessOptionAdapter(private val options: Array<String>?) :
    RecyclerView.Adapter<GuessOptionAdapter.OptionViewHolder>() {

    /**
     * Read when a row is bound, so a listener set later reaches only rows bound afterwards. Null
     * leaves a bound row without a listener.
     */
    var clickListener: View.OnClickListener? = null

    class OptionViewHolder(val optionText: TextView) : RecyclerView.ViewHolder(optionText)

    /**
     * A null options array shows no rows, so the !! in onBindViewHolder is never reached for it.
     */
    override fun getItemCount(): Int = options?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guess_option, parent, false)
        return OptionViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.optionText.text = options!![position]
        holder.optionText.setOnClickListener(clickListener)
    }
}
