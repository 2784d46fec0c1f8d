/*
 * Wraps the section_item layout, a ConstraintLayout root holding a single RecyclerView. The
 * inflate overloads build the tree and bind resolves the one child, throwing with its resource
 * name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout section_item.
 */
public final class SectionItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerUtility;

    public SectionItemBinding(@NonNull ConstraintLayout view,
            @NonNull RecyclerView recyclerUtility) {
        this.root = view;
        this.recyclerUtility = recyclerUtility;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root. Attaching afterward
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only required child, so this lookup alone decides whether bind succeeds
            // or throws.
            id = R.id.recycler_utility;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SectionItemBinding((ConstraintLayout) rootView, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
