/*
 * Inflates constraint_text and exposes its ConstraintLayout root and one text view; the
 * one-argument inflate gives a detached view with no parent.
 */
package app.databinding;

import galdenia.mtel.loyalty.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;
    
    public ConstraintTextBinding(@NonNull ConstraintLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    

    /**
     * Inflates constraint_text and binds its views; a missing view throws with its resource name.
     */
    public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the root as the returned view even
        // when it is attached.
        View rootView = inflater.inflate(R.layout.constraint_text, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            // When attachToParent is true the view is already attached at this point, so a throw
            // leaves it in parent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
        }
        return new ConstraintTextBinding((ConstraintLayout) rootView, text);
    }

    public static ConstraintTextBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }
}
