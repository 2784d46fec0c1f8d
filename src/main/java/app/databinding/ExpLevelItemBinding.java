/*
 * Binds the exp_level_item layout. inflate builds the tree, bind resolves five child views in a
 * fixed order, and the constructor only stores them in final fields. A missing id stops bind with
 * an exception that names it, and getRoot returns the ConstraintLayout root.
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
 * View binding of layout exp_level_item.
 */
public final class ExpLevelItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView description;

    @NonNull
    public final View content;

    public ExpLevelItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView description,
            @NonNull View content) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.description = description;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExpLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false produce a detached tree that the caller attaches later through
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root and not the parent.
        // Any attaching is done by hand below.
        View root = inflater.inflate(R.layout.exp_level_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpLevelItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it holding the first id not found.
        // For example, if subtitle_text is absent, image and title_text resolve and the message
        // names subtitle_text.
        missingId:
        {
            id = R.id.image;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // content is typed as a plain View, so only View methods are reachable without a cast.
            id = R.id.content;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ExpLevelItemBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // Converts the integer id to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
