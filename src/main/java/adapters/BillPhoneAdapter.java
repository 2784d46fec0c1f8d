/*
 * Binds each telecom bill entry into a BaseQuickAdapter row, showing its phone number, bill
 * number, payment deadline and formatted amount. The row border and checkbox show whether the bill
 * is selected, so toggling isSelect on the item and rebinding updates both.
 */
package adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.bill_query_phone.BillPhoneInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BillPhoneAdapter extends BaseQuickAdapter {

    public BillPhoneAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // 取得 obj
        BillPhoneInfo billPhoneObj = (BillPhoneInfo)o;
        // 取得 item
        LinearLayout llPhoneItem = (LinearLayout) baseViewHolder.getView(R.id.llPhoneItem);
        ImageView ivBillNo = (ImageView)baseViewHolder.getView(R.id.ivBillNo);
        TextView tvBillPhoneNo = (TextView)baseViewHolder.getView(R.id.tvBillPhoneNo);
        TextView tvBillDoneNo = (TextView)baseViewHolder.getView(R.id.tvBillDoneNo);
        TextView tvBillDeadDate = (TextView)baseViewHolder.getView(R.id.tvBillDeadDate);
        TextView tvPhoneTotalPrice = (TextView)baseViewHolder.getView(R.id.tvPhoneTotalPrice);
        // 填入資訊
        llPhoneItem.setBackgroundResource(billPhoneObj.isSelect() ? R.drawable.app_orange_6_shape  : R.drawable.gray_6_shape);
        ivBillNo.setImageResource(billPhoneObj.isSelect() ? R.drawable.check_box_select_no  : R.drawable.check_box_gray);
        tvBillPhoneNo.setText(billPhoneObj.getTelecom_no());
        // An empty bill number is shown as a dash instead of a blank cell. isEmpty is called on
        // the value, so getBill_no must not return null.
        tvBillDoneNo.setText(billPhoneObj.getBill_no().isEmpty() ? "-" : billPhoneObj.getBill_no());
        tvBillDeadDate.setText(billPhoneObj.getPayment_deadline());
        // The amount is formatted through CommonUtils.formatNumber before the 元 unit is appended.
        tvPhoneTotalPrice.setText(CommonUtils.formatNumber(billPhoneObj.getTxn_amount())+" 元");
    }
}
