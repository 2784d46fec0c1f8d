/*
 * Binds the fragment_not_yet_explore layout: a ConstraintLayout root plus eight required children,
 * including a RecyclerView and a LinearLayout alongside several TextViews. Both inflate overloads
 * end in bind. bind checks the IDs in order and either constructs the binding or throws, naming
 * the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout fragment_not_yet_explore.
 */
public final class FragmentNotYetExploreBinding implements ViewBinding {

    /**
     * The root that getRoot returns, taken from the view given to bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvGoodies;

    @NonNull
    public final TextView tvNotificationPermission;

    @NonNull
    public final TextView tvNotificationPermissionHasItem;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvNotYetExploreHint;

    /**
     * clHasItem and llNoItem further down are each required by bind; having one does not make the
     * other optional.
     */
    @NonNull
    public final ConstraintLayout clHasItem;

    @NonNull
    public final TextView tvPermissionAction;

    @NonNull
    public final LinearLayout llNoItem;

    /**
     * Assigns each reference without checking it; bind is what ensures that all of them are
     * non-null.
     */
    public FragmentNotYetExploreBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvGoodies,
            @NonNull TextView tvNotificationPermission,
            @NonNull TextView tvNotificationPermissionHasItem,
            @NonNull TextView tvNextTime,
            @NonNull TextView tvNotYetExploreHint,
            @NonNull ConstraintLayout clHasItem,
            @NonNull TextView tvPermissionAction,
            @NonNull LinearLayout llNoItem) {
        this.root = root;
        this.rvGoodies = rvGoodies;
        this.tvNotificationPermission = tvNotificationPermission;
        this.tvNotificationPermissionHasItem = tvNotificationPermissionHasItem;
        this.tvNextTime = tvNextTime;
        this.tvNotYetExploreHint = tvNotYetExploreHint;
        this.clHasItem = clHasItem;
        this.tvPermissionAction = tvPermissionAction;
        this.llNoItem = llNoItem;
    }

    /**
     * Returns the same root that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    @NonNull
    public static FragmentNotYetExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent shapes layout parameters during inflation, but attachment happens only
     * through the explicit addView, which needs parent to be non-null.
     */
    @NonNull
    public static FragmentNotYetExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_not_yet_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotYetExploreBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so the error after a break names that one.
        int id;
        missingId:
        {
            // The first ID checked; if it and later IDs are all missing, only rv_goodies is
            // reported.
            id = R.id.rv_goodies;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_notification_permission;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_notification_permission_has_item;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_next_time;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_not_yet_explore_hint;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.cl_has_item;
            ConstraintLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_permission_action;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // The last lookup; reaching it means the seven before it succeeded.
            id = R.id.ll_no_item;
            LinearLayout v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Casts the root, throwing ClassCastException if it is not a ConstraintLayout.
            return new FragmentNotYetExploreBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7);
        }
        // Converts the failing ID to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
