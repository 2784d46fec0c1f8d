package galdenia.mtel.loyalty.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * A list diff that treats two items as the same entry when the selector gives them equal keys,
 * and as unchanged when they are equal.
 */
class ItemDiffConfig<T : Any>(private val keySelector: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        keySelector(oldItem) == keySelector(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
