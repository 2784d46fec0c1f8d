/*
 * Shows a list of images in which each Int item is a drawable resource id set directly on the
 * row's image. The caller supplies the DiffUtil callback that decides when two ints count as the
 * same item.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintImageBinding

class IconListAdapter(diffUtilItemCallback: DiffUtil.ItemCallback<Int>) :
    ListAdapter<Int, IconListAdapter.IconViewHolder>(diffUtilItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(
            ConstraintImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        with(holder.binding) {
            image.setImageResource(getItem(position))
        }
    }

    class IconViewHolder(val binding: ConstraintImageBinding) : RecyclerView.ViewHolder(binding.root)
}
