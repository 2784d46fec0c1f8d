/*
 * Holds a MonsterEggItemBinding so MonsterEggAdapter can reach a row's views, with
 * binding.rootView as the item view.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MonsterEggItemBinding

class MonsterEggViewHolder(
    val binding: MonsterEggItemBinding
) : RecyclerView.ViewHolder(binding.rootView)
