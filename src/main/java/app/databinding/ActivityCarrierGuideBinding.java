/*
 * Binds the activity_carrier_guide layout, exposing only its root ConstraintLayout. The inflate
 * overloads create the view and pass it to bind, which wraps it without searching for any child
 * ids.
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
 * View binding of layout activity_carrier_guide.
 */
public final class ActivityCarrierGuideBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ActivityCarrierGuideBinding(@NonNull ConstraintLayout layout) {
        this.root = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCarrierGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarrierGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_carrier_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarrierGuideBinding bind(@NonNull View rootView) {
        // The only check is the cast. A root of any other type throws ClassCastException rather
        // than the missing-view NullPointerException.
        return new ActivityCarrierGuideBinding((ConstraintLayout) rootView);
    }
}
