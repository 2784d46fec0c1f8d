/*
 * Keeps the annotation item binding so binding code reaches its text view directly.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.utility

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnnotationItemBinding

class AnnotationViewHolder(val binding: AnnotationItemBinding) : RecyclerView.ViewHolder(binding.root)
