/*
 * BaseQuickAdapter that binds each MemberMembershipListInfo row: it loads the membership image
 * into item_image through CommonUtils, shows the membership name, and sets the favourite icon from
 * the favourite flag.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MemberMembershipAdapter extends BaseQuickAdapter {

    public MemberMembershipAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        MemberMembershipListInfo memberMembershipListInfo = (MemberMembershipListInfo) item;

        ImageView itemImage = helper.getView(R.id.item_image);
        ImageView memberUnlockImg = helper.getView(R.id.member_un_lock_image);
        TextView memberShipName = helper.getView(R.id.item_text);

        CommonUtils.loadImageInto(getContext(), itemImage, memberMembershipListInfo.getMembershipImg(), "both", false);
        memberShipName.setText(memberMembershipListInfo.getMemMembershipName());

        // A null favourite flag shows the icon as not favourite.
        if (memberMembershipListInfo.getFavorite() != null) {
            if (memberMembershipListInfo.getFavorite()) {
                memberUnlockImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_favorite_on));
            } else {
                memberUnlockImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_favorite_off));
            }
        } else {
            memberUnlockImg.setImageDrawable(getContext().getDrawable(R.drawable.ic_favorite_off));
        }

    }
}
