/*
 * Shows one customized membership image per row, loaded from the item's image URL through
 * CommonUtils using the adapter's own context.
 */
package adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_customize_membership_list.CustomizeMembershipListInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MembershipAdapter extends BaseQuickAdapter{

    public MembershipAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        CustomizeMembershipListInfo obj = (CustomizeMembershipListInfo)o;
        ImageView ivMembershipPic ;
        ivMembershipPic = baseViewHolder.getView(R.id.ivMembershipPic);
        // Loads the membership image with the same "both" option and false flag that
        // VoucherAdapter uses.
        CommonUtils.loadImageInto(getContext(), ivMembershipPic,obj.getMembershipImg(), "both", false);
    }
}
