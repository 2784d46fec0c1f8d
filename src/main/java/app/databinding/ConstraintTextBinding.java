package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with one TextView. Both are final and exposed directly as public
 * fields.
 */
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
    
}
