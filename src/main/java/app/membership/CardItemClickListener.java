/*
 * Opens a MembershipCardDialog for the tapped card in the membership list and keeps the dialog on
 * the fragment's membershipDialog field.
 */
package app.membership;

import android.view.View;

import androidx.annotation.NonNull;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CardItemClickListener implements OnItemClickListener {
    public final MembershipListFragment listFragment;

    public CardItemClickListener(MembershipListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter,
                            @NonNull View view,
                            int position) {
        final MembershipListFragment f = this.listFragment;

        // The position comes from the adapter but the card from the fragment's memberships list,
        // so a position at or past its size, such as 5 in a list of 5, opens no dialog.
        if (f.memberships.size() > position) {
            f.membershipDialog = new MembershipCardDialog(f.context, f.memberships.get(position));
            f.membershipDialog.show();
        }
    }
}
