/*
 * View binding of the achievement_category layout. inflate builds the view tree and optionally
 * attaches it, then bind looks up the six required children by id in a fixed order. bind throws as
 * soon as one is missing, naming that id. The constructor keeps the layout root under both root
 * and rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout achievement_category.
 */
public final class AchievementCategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final View groupEmptyView;

    @NonNull
    public final RecyclerView rvBadges;

    @NonNull
    public final TextView description;

    public AchievementCategoryBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView title,
            @NonNull ImageView expandIcon,
            @NonNull View groupEmptyView,
            @NonNull RecyclerView rvBadges,
            @NonNull TextView description) {
        this.root = root;
        // root and rootView are the same ConstraintLayout, and getRoot returns root.
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.title = title;
        this.expandIcon = expandIcon;
        this.groupEmptyView = groupEmptyView;
        this.rvBadges = rvBadges;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AchievementCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a parent and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AchievementCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards hands bind the layout's
        // own root. With true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.achievement_category, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AchievementCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup break out while id still holds that view's id,
        // so one error path serves all six lookups.
        missingId:
        {
            // findChildViewById searches only the root's descendants, not the root view itself.
            id = R.id.recycler_view;
            RecyclerView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.group_empty_view;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.rv_badges;
            RecyclerView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // The holder fills the list it calls recyclerView and the category adapter shows or hides the one it
            // calls rvBadges: one list (rv_badges) under two names.
            return new AchievementCategoryBinding((ConstraintLayout) rootView, v4, v1, v2, v3, v4, v5);
        }
        // getResourceName gives the full package:type/name form of the id, so the message names
        // exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
