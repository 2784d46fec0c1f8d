/*
 * Binds each HarvestBean in a BaseQuickAdapter list to a row, filling remaining days, nickname,
 * income text and cooldown text, then loading the row icon from the bean's URL.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.HarvestBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HarvestListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Object obj) {
        // Items are typed as Object, so every entry in the list must be a HarvestBean or this cast
        // throws.
        HarvestBean item = (HarvestBean) obj;
        ImageView imageView = (ImageView) holder.getView(R.id.image_slave_picture);
        // Remaining days are inserted into the magnet_remain_days format string rather than shown
        // as a bare number; each setText returns the holder, which allows the chained calls.
        holder.setText(R.id.text_remain_days, getContext().getString(R.string.magnet_remain_days, Integer.valueOf(item.getRemain_days()))).setText(R.id.text_slave_nickname, item.getSlave_name()).setText(R.id.text_invome, item.getInv_invome_text()).setText(R.id.text_slave_spur_cold_down, item.getInterval_of_slave_last_inv_text());
        CommonUtils.loadImageInto(getContext(), imageView, item.getIcon_url(), "width", false);
    }

    public HarvestListAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }
}
