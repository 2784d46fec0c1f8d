/*
 * Binds one parking fee search result into a row showing its parking number, deadline, parking
 * date and formatted amount. A checkbox reflects the result's isSelect flag.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.PayParkingSearchInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ParkingSearchAdapter extends BaseQuickAdapter{

    public ParkingSearchAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // 取得 obj
        PayParkingSearchInfo searchObj = (PayParkingSearchInfo)o;
        // 取得 item
        ImageView ivParking = (ImageView) baseViewHolder.getView(R.id.ivBillNo);
        // The checkbox fetched just above reuses the ivBillNo view id, the same id
        // BillPhoneAdapter uses.
        TextView tvParkingNo = (TextView)baseViewHolder.getView(R.id.tvParkingNo);
        TextView tvParkingDeadDate = (TextView)baseViewHolder.getView(R.id.tvParkingDeadDate);
        TextView tvParkingDate = (TextView)baseViewHolder.getView(R.id.tvParkingDate);
        TextView tvParkingMoney = (TextView)baseViewHolder.getView(R.id.tvParkingMoney);
        // 填入資訊
        ivParking.setImageResource(searchObj.isSelect() ? R.drawable.check_box_select : R.drawable.check_box_unselect);
        tvParkingNo.setText(searchObj.getParkingNo());
        tvParkingDeadDate.setText(searchObj.getParkingDeadDate());
        tvParkingDate.setText(searchObj.getParkingDate());
        // The amount is formatted with formatNumberText, not the formatNumber used for bills,
        // before the 元 unit is appended.
        tvParkingMoney.setText(CommonUtils.formatNumberText(searchObj.getParkingMoney())+ " 元");
    }
}
