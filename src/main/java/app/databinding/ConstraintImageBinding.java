package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with one ImageView. Both are set once in the constructor, and
 * getRoot returns the root.
 */
public final class ConstraintImageBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    
    public ConstraintImageBinding(@NonNull ConstraintLayout root,
                                  @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    
}
