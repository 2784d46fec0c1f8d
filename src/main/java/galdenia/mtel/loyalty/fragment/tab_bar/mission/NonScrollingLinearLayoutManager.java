/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so a RecyclerView using
 * it, such as CoinBackFragment's list, never scrolls its own rows.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLinearLayoutManager(Context context) {
        super(context);
    }
}
