/*
 * Binds the explore layout. bind requires one child with id content and wraps it with the
 * ConstraintLayout root, while the inflate overloads only build the tree and delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore.
 */
public final class ExploreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View content;

    public ExploreBinding(@NonNull ConstraintLayout root,
            @NonNull View content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching, when
        // requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreBinding bind(@NonNull View rootView) {
        int id;
        // If the content lookup fails, the break leaves id set to R.id.content for the exception
        // below.
        missingId:
        {
            id = R.id.content;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ExploreBinding((ConstraintLayout) rootView, v0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
