/*
 * Wraps the result layout's root ConstraintLayout together with its reward-name, description and
 * confirm text views and two image views. The inflate overloads create the tree and delegate to
 * bind. Bind looks up the five children in declaration order and stops at the first one missing.
 * The finished object only hands out the views it found, and every field is final and set once in
 * the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout result.
 */
public final class ResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvRewardName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivNiqResultItem;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvConfirm;

    public ResultBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvRewardName,
            @NonNull TextView tvDesc,
            @NonNull ImageView ivNiqResultItem,
            @NonNull ImageView ivHeader,
            @NonNull TextView tvConfirm) {
        this.root = root;
        this.tvRewardName = tvRewardName;
        this.tvDesc = tvDesc;
        this.ivNiqResultItem = ivNiqResultItem;
        this.ivHeader = ivHeader;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root rather than
        // the parent. When attachToParent is true the root is added to the parent by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in a fixed order, and a missing view breaks out of the labelled block.
            // The order decides which ID is reported when several are absent.
            id = R.id.tv_reward_name;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_niq_result_item;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_header;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Runs only if all five lookups succeed. The cast throws ClassCastException when the
            // bound root is not a ConstraintLayout.
            return new ResultBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // getResourceName gives the package:type/entry form of the ID that failed, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
