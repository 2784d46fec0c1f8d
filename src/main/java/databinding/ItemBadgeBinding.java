/*
 * Binds the item_badge layout. bind checks two required children by ID, then builds the binding,
 * passing the same root view twice so that root and layout refer to one ConstraintLayout. Four
 * more fields are filled in by the constructor itself through findViewById on the root, outside
 * bind's missing-view check.
 */
package databinding;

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
 * View binding of layout item_badge.
 */
public final class ItemBadgeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView ivBadgeIcon;

    @NonNull
    public final TextView tvBadgeName;

    @NonNull
    public final View layoutBadge;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * layout and layout2 are the same object when called from bind. The findViewById calls on
     * layout run on every construction and, unlike the lookups in bind, raise no error. Each of
     * those fields takes whatever findViewById returns for its ID.
     */
    public ItemBadgeBinding(@NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout layout2,
            @NonNull ImageView iconView,
            @NonNull TextView nameView) {
        this.root = layout;
        this.layout = layout2;
        this.iconView = iconView;
        this.nameView = nameView;
        this.ivBadgeIcon = layout.findViewById(R.id.iv_badge_icon);
        this.tvBadgeName = layout.findViewById(R.id.tv_badge_name);
        this.layoutBadge = layout.findViewById(R.id.layout_badge);
        this.rootLayout = layout.findViewById(R.id.root_layout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind needs.
        // parent, when given, only supplies layout params, and the root is added to it afterwards
        // only if attachToParent is true.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // On the first null lookup the block is left with id still holding that view's ID,
            // which the message below reports.
            id = R.id.item_badge_icon_view;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.item_badge_name_view;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new ItemBadgeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
