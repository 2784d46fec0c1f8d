/*
 * A hand-written view binding for the placeholder layout, whose root must be a FrameLayout.
 */
package placeholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout placeholder: an empty page with no child views.
 */
public final class PlaceholderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public PlaceholderBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; it is added by hand. This means parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // If the root is not a FrameLayout, this cast throws ClassCastException.
        return new PlaceholderBinding((FrameLayout) rootView);
    }
}
