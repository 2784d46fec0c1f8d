/*
 * Filters a MembershipListDialog as the search text changes. Matching entries are copied from
 * allMemberships into filteredMemberships and the adapter is refreshed. Submit returns false,
 * leaving it to the SearchView's default handling.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;

import java.util.ArrayList;

public final class MembershipSearchListener implements SearchView.OnQueryTextListener {
    public final MembershipListDialog owner;

    public MembershipSearchListener(MembershipListDialog membershipListDialog) {
        owner = membershipListDialog;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        MembershipListDialog dialog = owner;
        ArrayList<MemberShipInfo> allMemberships = dialog.allMemberships;
        ArrayList<MemberShipInfo> filteredMemberships = dialog.filteredMemberships;
        if (dialog.filterEnabled) {
            // Clearing the flag during the rebuild makes any change event raised meanwhile skip
            // filtering; the flag is set again at the end.
            dialog.filterEnabled = false;
            filteredMemberships.clear();
            dialog.searchLayout.setVisibility(TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(query)) {
                filteredMemberships.addAll(allMemberships);
            } else {
                for (MemberShipInfo memberShipInfo : allMemberships) {
                    // The test is a case-sensitive substring match: "Gold" matches "Gold Club" but
                    // not "gold club".
                    if (memberShipInfo.getMembership_name().contains(query)) {
                        filteredMemberships.add(memberShipInfo);
                    }
                }
            }
            // The empty view shows only when memberships exist but none match; with no memberships
            // at all it stays hidden.
            dialog.emptyView.setVisibility(allMemberships.size() > 0 && filteredMemberships.size() == 0 ? View.VISIBLE : View.GONE);
            dialog.adapter.notifyDataSetChanged();
            dialog.filterEnabled = true;
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
