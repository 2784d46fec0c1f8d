package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout with no bound children. getRoot returns it unchanged.
 */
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
}
