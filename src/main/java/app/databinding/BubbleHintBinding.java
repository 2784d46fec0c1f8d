/*
 * Binds bubble_hint, whose root ConstraintLayout holds one required child, hint_view. bind either
 * returns a binding with both fields set or throws naming that id.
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
 * View binding of layout bubble_hint.
 */
public final class BubbleHintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class under hint_view is accepted.
     */
    @NonNull
    public final View hintView;

    public BubbleHintBinding(@NonNull ConstraintLayout root,
            @NonNull View hintView) {
        this.root = root;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BubbleHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BubbleHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the parent when it attaches during inflation, so inflation stays
        // unattached and addView is done separately; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.bubble_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleHintBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.hint_view;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // The root cast requires the top view of bubble_hint to be a ConstraintLayout.
            return new BubbleHintBinding((ConstraintLayout) rootView, v0);
        }
        // Reached only when hint_view is absent, so the message always names the resource of
        // R.id.hint_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
