/*
 * Maps the basic_module layout onto fields for a category title, a subtitle, a "play more" text
 * and two divider views. inflate builds the tree from the layout resource. bind then resolves five
 * children by id in a fixed order and throws on the first one missing. Only after that is the
 * constructor called, with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout basic_module.
 */
public final class BasicModuleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCategorySubtitle;

    @NonNull
    public final TextView tvPlayMore;

    /**
     * Plain View references; the binding assumes no subtype for either divider.
     */
    @NonNull
    public final View viewDividerLine;

    @NonNull
    public final View viewDividerSpace;

    @NonNull
    public final TextView tvCategoryTitle;

    public BasicModuleBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvCategorySubtitle,
            @NonNull TextView tvPlayMore,
            @NonNull View viewDividerLine,
            @NonNull View viewDividerSpace,
            @NonNull TextView tvCategoryTitle) {
        this.root = root;
        this.tvCategorySubtitle = tvCategorySubtitle;
        this.tvPlayMore = tvPlayMore;
        this.viewDividerLine = viewDividerLine;
        this.viewDividerSpace = viewDividerSpace;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasicModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.basic_module, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicModuleBinding bind(@NonNull View rootView) {
        int id;
        // The label and the local string share the name missingId; control reaches the code after
        // this block only through a break.
        missingId:
        {
            id = R.id.tv_category_subtitle;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_play_more;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.view_divider_line;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.view_divider_space;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_category_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new BasicModuleBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // Example: if the subtitle and play-more views are found but view_divider_line is absent,
        // id is R.id.view_divider_line and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
