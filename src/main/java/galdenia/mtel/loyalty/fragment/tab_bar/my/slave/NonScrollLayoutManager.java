/*
 * A LinearLayoutManager whose canScrollVertically returns false, so a RecyclerView using it does
 * not scroll vertically on its own.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLayoutManager extends LinearLayoutManager {
    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
