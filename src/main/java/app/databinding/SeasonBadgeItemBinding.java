/*
 * Binds the season_badge_item layout: a ConstraintLayout root holding a badge icon, name and count
 * text views, and a separate click-area view. The inflate methods create the tree from the layout
 * resource, and bind then resolves the four children one by one. Construction happens only after
 * every lookup succeeds, and a missing child ends binding with an exception that names its ID.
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
 * View binding of layout season_badge_item.
 */
public final class SeasonBadgeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBadgeIcon;

    @NonNull
    public final TextView tvBadgeName;

    @NonNull
    public final TextView tvBadgeCount;

    @NonNull
    public final View clickArea;

    public SeasonBadgeItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivBadgeIcon,
            @NonNull TextView tvBadgeName,
            @NonNull TextView tvBadgeCount,
            @NonNull View clickArea) {
        this.root = root;
        this.ivBadgeIcon = ivBadgeIcon;
        this.tvBadgeName = tvBadgeName;
        this.tvBadgeCount = tvBadgeCount;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeasonBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeasonBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent even when nothing is attached. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.season_badge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeasonBadgeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The labelled block acts as an early exit. A null result jumps past the return to the
            // throw, carrying the ID just assigned.
            id = R.id.iv_badge_icon;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_badge_name;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_badge_count;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // clickArea is looked up as a plain View, so its concrete type in the layout does not
            // matter to this class.
            id = R.id.click_area;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout. Another root
            // type throws ClassCastException here.
            return new SeasonBadgeItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // Converts the failing ID, for example the one for tv_badge_count, to its full resource
        // name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
