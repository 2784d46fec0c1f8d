/*
 * Binds the mission_record_item layout, a linear-layout root for one record row with stamp and
 * watermark images, five text views and a go view. inflate builds the tree from the layout, and
 * bind resolves the eight children by id before constructing the binding. Any absent child aborts
 * with an exception naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout mission_record_item.
 */
public final class MissionRecordItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivStamp;

    @NonNull
    public final ImageView ivWaterMask;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTurn;

    /**
     * Typed as a plain View, so the layout may use any view type under bt_go; only View methods
     * are available through this field.
     */
    @NonNull
    public final View btGo;

    /**
     * Takes the root and the eight children in the order bind finds them; the five TextView
     * parameters share a type, so only matching this list keeps them wired to the right widgets.
     */
    public MissionRecordItemBinding(@NonNull LinearLayout layout,
            @NonNull ImageView ivStamp,
            @NonNull ImageView ivWaterMask,
            @NonNull TextView tvDesc,
            @NonNull TextView tvState,
            @NonNull TextView tvTimes,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTurn,
            @NonNull View btGo) {
        this.root = layout;
        this.ivStamp = ivStamp;
        this.ivWaterMask = ivWaterMask;
        this.tvDesc = tvDesc;
        this.tvState = tvState;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
        this.tvTurn = tvTurn;
        this.btGo = btGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MissionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissionRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; attachment below needs a non-null parent.
        View root = inflater.inflate(R.layout.mission_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissionRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // If iv_stamp is found but iv_water_mask is not, the break leaves id at R.id.iv_water_mask
        // and the message names that id; the remaining six lookups are skipped.
        missingId:
        {
            id = R.id.iv_stamp;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_water_mask;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_state;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_times;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.tv_turn;
            TextView v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            id = R.id.bt_go;
            View v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new MissionRecordItemBinding((LinearLayout) rootView, v1, v2, v3, v4, v5, v6, v7, v8);
        }
        // Only reached through a break, with id naming the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
