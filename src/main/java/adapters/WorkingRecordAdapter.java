/*
 * Binds each WorkingRecordInfo row of the working-record list, showing its working date and its
 * working invoice count.
 */
package adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_slave_info.WorkingRecordInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 功能描述： 小怪怪打工记录
 */
public final class WorkingRecordAdapter extends BaseQuickAdapter {

    public WorkingRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WorkingRecordInfo workingRecordInfo = (WorkingRecordInfo) item;
        TextView date = helper.getView(R.id.date);
        TextView amount = helper.getView(R.id.amount);

        date.setText(workingRecordInfo.getWorking_date());
        // Converted to a String because setText with an int would treat the number as a string
        // resource id.
        amount.setText(String.valueOf(workingRecordInfo.getWorking_inv_count()));

    }

}
