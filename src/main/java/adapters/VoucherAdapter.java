/*
 * Binds one voucher into a row with a flat summary and an expandable detail area. The summary
 * shows image, title, expiry, description and notice. A status of 0, 1 or 2 sets the background,
 * state icon, expiry color and label as usable, used or expired. Whether details are expanded is
 * stored on the voucher object. That flag is read here and flipped by VoucherExpandClickListener,
 * so the expansion survives view recycling.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_voucher_list.SecuxVoucherList;

import java.util.List;

import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VoucherAdapter extends BaseQuickAdapter{
    /**
     * An activity used as the Context for colors. It must be set before any row is bound.
     */
    public FragmentActivity fragmentManager;

    public VoucherAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        SecuxVoucherList.VoucherList obj = (SecuxVoucherList.VoucherList)o;
        ImageView iVIconExpend;ImageView ivVoucherPic;ImageView ivVoucherState;
        TextView tvVoucherExpired;TextView tvVoucherState;
        ConstraintLayout clFlatVoucher;ConstraintLayout clExpendVoucher;
        BaseViewHolder viewHolder = baseViewHolder;
        // Colors come from this activity, while drawables and image loading use the adapter's
        // getContext().
        Context contect = fragmentManager;
        clExpendVoucher = viewHolder.getView(R.id.clExpendVoucher);
        iVIconExpend = viewHolder.getView(R.id.ivExpandVoucher);
        ivVoucherPic = viewHolder.getView(R.id.ivVoucherPic);
        ivVoucherState = baseViewHolder.getView(R.id.ivVoucherState);
        tvVoucherExpired = viewHolder.getView(R.id.tvVoucherExpired);
        tvVoucherState = baseViewHolder.getView(R.id.tvVoucherState);
        clFlatVoucher = viewHolder.getView(R.id.clFlatVoucher);
        CommonUtils.loadImageInto(getContext(), ivVoucherPic,obj.getAwardImageUrl(), "both", false);
        viewHolder.setText(R.id.tvVoucherName,obj.getTitle());
        tvVoucherExpired.setText(obj.getExpiredDescription());
        viewHolder.setText(R.id.tvVoucherTime,obj.getDescription());
        viewHolder.setText(R.id.tvVoucherCondition,obj.getNotice());

        // Each status writes all four state views. A status other than 0, 1 or 2 writes none of
        // them, so a recycled row keeps whatever the previous voucher set.
        if(obj.getUsingStatus() == 0){
            clFlatVoucher.setBackgroundColor(ContextCompat.getColor(contect,R.color.colorPrimary));
            ivVoucherState.setImageDrawable(getContext().getDrawable(R.drawable.ic_ticket_can_use));
            tvVoucherExpired.setTextColor(ContextCompat.getColor(contect,R.color.colorOrange));
            tvVoucherState.setText("使用");
        }

        // Status 1 shows as used.
        if(obj.getUsingStatus() == 1){
            clFlatVoucher.setBackgroundColor(ContextCompat.getColor(contect,R.color.voucherDisabled));
            ivVoucherState.setImageDrawable(getContext().getDrawable(R.drawable.ic_ticket_used));
            tvVoucherExpired.setTextColor(ContextCompat.getColor(contect,R.color.voucherDisabled));
            tvVoucherState.setText("已使用");
        }

        // Status 2 uses the same disabled color and icon as status 1 but a different label.
        if(obj.getUsingStatus() == 2){
            clFlatVoucher.setBackgroundColor(ContextCompat.getColor(contect,R.color.voucherDisabled));
            ivVoucherState.setImageDrawable(getContext().getDrawable(R.drawable.ic_ticket_used));
            tvVoucherExpired.setTextColor(ContextCompat.getColor(contect,R.color.voucherDisabled));
            tvVoucherState.setText("已失效");
        }

        // The visibility and icon come from the voucher's stored flag, not from the view, so a
        // recycled row shows its own voucher's state.
        if(obj.isExpend()){
            clExpendVoucher.setVisibility(View.VISIBLE);
            iVIconExpend.setImageDrawable(getContext().getDrawable(R.drawable.ic_voucher_expand));
        }else{
            clExpendVoucher.setVisibility(View.GONE);
            iVIconExpend.setImageDrawable(getContext().getDrawable(R.drawable.ic_voucher_contraction));
        }
        // A new listener is bound on each bind with this row's voucher, detail layout and icon, so
        // a tap toggles the voucher now shown.
        iVIconExpend.setOnClickListener(new VoucherExpandClickListener(this,obj,clExpendVoucher,iVIconExpend));
    }
}
