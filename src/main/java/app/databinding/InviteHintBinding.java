/*
 * Wraps the root ConstraintLayout of layout invite_hint, which has no child views to bind; inflate
 * builds the view tree and hands it to bind, which only casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout invite_hint.
 */
public final class InviteHintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public InviteHintBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InviteHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. Attaching is
        // done by hand next, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.invite_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteHintBinding bind(@NonNull View rootView) {
        return new InviteHintBinding((ConstraintLayout) rootView);
    }
}
