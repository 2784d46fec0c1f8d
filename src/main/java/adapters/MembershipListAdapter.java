/*
 * RecyclerView adapter for a membership list, one row per entry in memberships. Its fields are
 * public and assigned from outside: memberships is read for the count and rows, while activity,
 * extras, clickListener and selectedMemberships are read by MembershipClickListener when a row is
 * tapped. Each row shows the name, a rounded image loaded through a post to the view's queue, and
 * a click listener bound to its position.
 */
package adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;
import galdenia.mtel.loyalty.widgets.CornerImageView;
import galdenia.mtel.loyalty.widgets.dialog.MembershipListDialog;

import java.util.ArrayList;

public final class MembershipListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FragmentActivity activity;

    public Bundle extras;

    public ArrayList<MemberShipInfo> memberships;

    public MembershipListDialog clickListener;

    public ArrayList<MemberShipInfo> selectedMemberships;

    @Override
    public int getItemCount() {
        return memberships.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MembershipViewHolder viewHolder = (MembershipViewHolder) holder;
        ArrayList<MemberShipInfo> memberships = this.memberships;
        String imageUrl = memberships.get(position).getMembership_img();

        viewHolder.name.setText(memberships.get(position).getMembership_name());
        // Rounds all corners by 5 dp converted to pixels.
        viewHolder.image.setAllRadius((int) CommonUtils.dpToPx(5F));
        // The image load is posted, so it runs after the current binding pass, and only when the
        // host activity is a BaseActivity; the load requests a width of 68 dp.
        viewHolder.image.post(new Runnable(){

            @Override
            public void run() {
                if (activity instanceof BaseActivity) {
                    ExtensionKt.loadImage(viewHolder.image, activity, imageUrl, "width", null, null, (int)CommonUtils.dpToPx(68F), 0, false);

                }
            }
        });

        // A new listener on each bind captures the current position, so a recycled row reports the
        // item it now shows.
        viewHolder.container.setOnClickListener(new MembershipClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and kept on the holder, so binding does not search the
        // view tree again.
        View itemView = LayoutUtils.inflate(parent,  R.layout.item_membership, parent, false);
        MembershipViewHolder membershipViewHolder = new MembershipViewHolder(itemView);
        membershipViewHolder.container = (ConstraintLayout) itemView.findViewById(R.id.container);
        membershipViewHolder.image = (CornerImageView) itemView.findViewById(R.id.membership_image);
        membershipViewHolder.name = (TextView) itemView.findViewById(R.id.name);
        return membershipViewHolder;
    }

    /**
     * Inner holder whose fields are filled in by onCreateViewHolder after construction.
     */
    public final class MembershipViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;

        public CornerImageView image;

        public TextView name;

        public MembershipViewHolder(View itemView) {
            super(itemView);
        }
    }
}
