/*
 * DiffUtil callback for lists of numbers. Items count as the same, and as having the same
 * contents, exactly when their int values match. intValue truncates, so 3.7 and 3 compare equal.
 * An item that is not a Number throws ClassCastException.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

public final class IntItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((Number) oldItem).intValue() == ((Number) newItem).intValue();
    }
}
