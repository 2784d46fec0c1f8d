package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root and one ImageView. Both are final and fixed at construction.
 */
public final class ConstraintPictureBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    
    public ConstraintPictureBinding(@NonNull ConstraintLayout root,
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
