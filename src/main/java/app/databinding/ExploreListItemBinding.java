/*
 * Binds explore_list_item, whose whole layout is a single TextView. bind performs no child
 * lookups, so root is the only view held.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout explore_list_item.
 */
public final class ExploreListItemBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    public ExploreListItemBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ExploreListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the TextView itself, which bind then casts.
        View root = inflater.inflate(R.layout.explore_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreListItemBinding bind(@NonNull View rootView) {
        // Nothing can be missing here; the only failure is a ClassCastException if the layout root
        // is not a TextView.
        return new ExploreListItemBinding((TextView) rootView);
    }
}
