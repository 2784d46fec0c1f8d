package baseadapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the single-layout list adapters: every row inflates layoutResId and is bound by the
 * subclass's convert, with the row item handed over as Object.
 */
public abstract class BaseRecyclerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public BaseRecyclerAdapter(int layoutResId, @Nullable List list) {
        super(layoutResId, list);
    }
}
