/*
 * A BaseDialog that lists memberships. A click on the membership card starts AnyActivity with type
 * 58 and the custom entrance, and a click on any other view only dismisses. Each call to show also
 * clears the search focus and scrolls the list back to the top. The views, lists and adapter are
 * not set in this class; MembershipSearchListener reads them and filterEnabled to filter the list.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MembershipListAdapter;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;
import galdenia.mtel.loyalty.widgets.ImageTextView;

import java.util.Objects;

import java.util.ArrayList;

public final class MembershipListDialog extends BaseDialog implements View.OnClickListener {
    public View anchorView;
    public FragmentActivity activity;

    public SearchView searchView;
    public RecyclerView recyclerView;
    public ConstraintLayout contentLayout;
    public ConstraintLayout footerLayout;
    public ImageTextView headerView;
    public ConstraintLayout searchLayout;
    public TextView emptyView;
    /**
     * The full list. The search listener only reads it and copies matches out of it.
     */
    public ArrayList<MemberShipInfo> allMemberships;
    public ArrayList<MemberShipInfo> filteredMemberships;
    public MembershipListAdapter adapter;
    /**
     * Filtering runs only while this is true, and the filter clears it for the length of each
     * rebuild.
     */
    public boolean filterEnabled;

    public MembershipListDialog(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public final void onClick(View view) {
        // activity serves as the context, so it must be set before any click reaches getString.
        Context context = activity;
        if (view.getId() != R.id.membership_card) {
            dismiss();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", context.getString(R.string.membership_onboard_agreement));
        bundle.putInt("type", 58);
        bundle.putString("entrance", "custom");
        context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
        dismiss();
    }

    @Override
    public final void show() {
        super.show();
        searchView.clearFocus();
        // The RecyclerView must use a LinearLayoutManager: any other type fails the cast, and a
        // missing one fails requireNonNull.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Objects.requireNonNull(linearLayoutManager);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
