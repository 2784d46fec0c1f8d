/*
 * Inflates the constraint_root layout and wraps its root, which has no bound children.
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

public final class ConstraintRootBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    public ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, so the returned root
        // is always the inflated view itself.
        View root = inflater.inflate(R.layout.constraint_root, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null despite its Nullable mark.
            parent.addView(root);
        }
        return new ConstraintRootBinding((ConstraintLayout) root);
    }
}
