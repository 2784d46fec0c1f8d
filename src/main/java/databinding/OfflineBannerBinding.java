/*
 * Wraps the offline_banner layout, which exposes only its ConstraintLayout root. inflate creates
 * the tree and optionally attaches it, and bind wraps the root without any child lookups.
 */
package databinding;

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
 * View binding of layout offline_banner.
 */
public final class OfflineBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public OfflineBannerBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the banner root itself, and addView on the
        // next lines attaches it when requested.
        View root = inflater.inflate(R.layout.offline_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineBannerBinding bind(@NonNull View rootView) {
        // No IDs are checked, so bind never throws the missing-view error. Its only failure is a
        // ClassCastException when the root is not a ConstraintLayout.
        return new OfflineBannerBinding((ConstraintLayout) rootView);
    }
}
