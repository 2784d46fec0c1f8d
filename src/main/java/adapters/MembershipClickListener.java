/*
 * Row tap handler for the membership list. It opens the add-member screen for the tapped
 * membership only when a membership of the same name is in the adapter's selected list. It fills
 * the adapter's shared extras with the title, type 58 and the tapped membership, then passes the
 * same click to the adapter's dialog.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;

import java.util.ArrayList;

public final class MembershipClickListener implements View.OnClickListener {

    public final int position;

    public final MembershipListAdapter adapter;

    public MembershipClickListener(MembershipListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<MemberShipInfo> memberShipList = adapter.memberships;
        Context mContext = adapter.activity;
        Bundle bundle = adapter.extras;
        ArrayList<MemberShipInfo> memberShipUnList = adapter.selectedMemberships;

        // Without a selected list no match is possible, so the tap does nothing.
        if (memberShipUnList == null) return;

        for (MemberShipInfo memberShipUnListInfo : memberShipUnList) {
            String memName = memberShipUnListInfo.getMembership_name();
            // Matches by name, not identity; the break stops at the first match, so one tap starts
            // at most one activity.
            if (memberShipList.get(position).getMembership_name().equals(memName)) {
                // The same Bundle is reused across taps, so these keys overwrite the values from
                // the previous tap.
                bundle.putString("title", mContext.getString(R.string.text_add_member));
                bundle.putInt("type", 58);
                bundle.putParcelable("add_member_carrier", memberShipList.get(position));
                mContext.startActivity(new Intent(mContext, AnyActivity.class).putExtras(bundle));

                if (adapter.clickListener != null) {
                    adapter.clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
