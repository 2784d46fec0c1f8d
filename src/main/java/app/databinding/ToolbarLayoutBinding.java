/*
 * Inflates toolbar_layout and keeps its ConstraintLayout root and the toolbar inside it; the
 * one-argument inflate produces a detached root.
 */
package app.databinding;

import galdenia.mtel.loyalty.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    
    public ToolbarLayoutBinding(@NonNull ConstraintLayout root,
                                @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    

    /**
     * Inflates toolbar_layout and binds its views; a missing view throws with its resource name.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and attaching by hand keeps the inflated root as the returned view
        // and lets parent supply layout params.
        View rootView = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the view is attached before the toolbar
            // check, so a failed check leaves it in parent.
            parent.addView(rootView);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        return new ToolbarLayoutBinding((ConstraintLayout) rootView, toolbar);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root layout attributes from the layout file are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }
}
