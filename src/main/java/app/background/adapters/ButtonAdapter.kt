/*
 * Supplies a RecyclerView with exactly one row inflated from MessageDialog2, whose clButton
 * forwards taps to onButtonClick. There is no data to bind, so all wiring happens when the holder
 * is created.
 */
package app.background.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.MessageDialog2

class ButtonAdapter(private val onButtonClick: () -> Unit) : RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        return ButtonViewHolder(
            MessageDialog2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onButtonClick
        )
    }

    // Nothing to bind; the click listener is set when the holder is created.
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
    }

    /**
     * The count is fixed at 1, so the button row appears once regardless of anything else.
     */
    override fun getItemCount(): Int = 1

    class ButtonViewHolder(
        binding: MessageDialog2,
        val onButtonClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once in init because the callback is the same for every bind and
         * does not depend on position.
         */
        init {
            binding.clButton.setOnClickListener {
                onButtonClick.invoke()
            }
        }
    }
}
