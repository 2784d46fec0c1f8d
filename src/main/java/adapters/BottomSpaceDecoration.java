/*
 * Item decoration that gives each item except the last a bottom gap of spacing, and gives the last
 * item a top offset equal to whatever height the earlier children and the last item leave unused.
 * If the last view is not measured yet during a structural change, its offset is zeroed and a
 * LayoutRefreshRunnable is posted so the offset is computed on a later pass.
 */
package adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述： 当最后一项的高度小于余下空间时，将剩余空间添加到上方。
 */
public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels under each item, also counted once per earlier child in the last item's
     * offset; defaults to 0.
     */
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // 是否是最后一项
        int adapterItemCount = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);

        if (position == adapterItemCount - 1) {
            // 可以用 view 的高度计算差值
            if (view.getHeight() != 0 || !state.didStructureChange()) {
                // 将余下空间添加到上方
                int totalHeight = parent.getHeight(); // 总高度
                int count = Math.min(parent.getChildCount(), adapterItemCount); // 已加载数目
                int realtotal = 0;
                for (int i = 0; i < count - 1; i++) {
                    realtotal += parent.getChildAt(i).getHeight() + this.spacing; // 之前的总高度（不含最后一项）
                }
                // Example: a parent 1000 high, two earlier children of 300 and spacing 20 give
                // realtotal 640; a last item of 200 leaves 1000 - 840 = 160 above it. When the
                // items overflow, the offset is clamped to 0.
                int bottom = Math.max(totalHeight - (realtotal + view.getHeight()), 0); // 空出来的部分即为差值
                outRect.set(0, bottom, 0, 0);
            } else {
                // 先设置为0
                outRect.set(0, 0, 0, 0);
                // 稍后通知刷新，重新计算偏移
                view.post(new LayoutRefreshRunnable(parent));
            }
        } else {
            // 其余项底部留出 spacing
            outRect.bottom = this.spacing;
        }
    }
}
