/*
 * Holds one row's inflated binding so the adapter can fill its views.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import androidx.recyclerview.widget.RecyclerView
import databinding.MonsterListItemBinding

class MonsterViewHolder(val binding: MonsterListItemBinding) : RecyclerView.ViewHolder(binding.root)
