/*
 * Binds explore_entry, made of an icon, a name label and a PulsingBadgeView. bind resolves the
 * three children in order and constructs the binding only when all exist; otherwise it throws with
 * the missing id's resource name. getRoot returns the ConstraintLayout root.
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
import com.google.android.material.imageview.ShapeableImageView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.PulsingBadgeView;

/**
 * View binding of layout explore_entry.
 */
public final class ExploreEntryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final PulsingBadgeView pulsingBadge;

    public ExploreEntryBinding(@NonNull ConstraintLayout view,
            @NonNull ShapeableImageView icon,
            @NonNull TextView name,
            @NonNull PulsingBadgeView pulsingBadge) {
        this.root = view;
        this.icon = icon;
        this.name = name;
        this.pulsingBadge = pulsingBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExploreEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root that bind casts, not the parent.
        View root = inflater.inflate(R.layout.explore_entry, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreEntryBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a failed lookup breaks out with id naming that
        // view.
        missingId:
        {
            id = R.id.explore_entry_icon;
            ShapeableImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.explore_entry_name;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The badge id vPulsingBadge follows a different naming pattern from the
            // explore_entry_ ids above.
            id = R.id.vPulsingBadge;
            PulsingBadgeView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ExploreEntryBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // The resource name, not the integer, appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
