/*
 * Wraps the niq_barcode_collect layout, whose only bound view is its root ConstraintLayout. bind
 * does no child lookups, so this binding never raises the missing-ID exception.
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
 * View binding of layout niq_barcode_collect.
 */
public final class NiqBarcodeCollectBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public NiqBarcodeCollectBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NiqBarcodeCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NiqBarcodeCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflating; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.niq_barcode_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NiqBarcodeCollectBinding bind(@NonNull View rootView) {
        // The only check is the cast, which throws ClassCastException if the root is not a
        // ConstraintLayout.
        return new NiqBarcodeCollectBinding((ConstraintLayout) rootView);
    }
}
