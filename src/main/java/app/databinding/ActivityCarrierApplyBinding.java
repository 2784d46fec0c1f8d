/*
 * Binds the activity_carrier_apply layout: a toolbar with a back area and a title, plus a content
 * container. bind checks the three toolbar views by id and then builds the binding from the root.
 * The root ConstraintLayout is reachable through three fields. contentLayout is resolved in the
 * constructor rather than in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout activity_carrier_apply.
 */
public final class ActivityCarrierApplyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The constructor assigns the first argument to both root and this field, so they are always
     * the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the root view as the second argument too, so through bind this field is the same
     * view as root and rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Looked up with findViewById on the root while the constructor runs, so bind's missing-view
     * check does not cover the content_layout id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivityCarrierApplyBinding(@NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout layout2,
            @NonNull Toolbar toolbar,
            @NonNull RelativeLayout backLayout,
            @NonNull TextView titleText) {
        this.root = layout;
        this.rootView = layout;
        this.layout = layout2;
        this.toolbar = toolbar;
        this.backLayout = backLayout;
        this.titleText = titleText;
        this.contentLayout = layout.findViewById(R.id.content_layout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCarrierApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarrierApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_carrier_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarrierApplyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The ids feed the fields as follows: tool_bar gives toolbar, toolbar_navigation_icon
            // gives backLayout, and toolbar_title gives titleText. A missing one is reported by
            // name below.
            id = R.id.tool_bar;
            Toolbar v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.toolbar_navigation_icon;
            RelativeLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The root is cast twice, once for root and rootView and once for layout.
            return new ActivityCarrierApplyBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
