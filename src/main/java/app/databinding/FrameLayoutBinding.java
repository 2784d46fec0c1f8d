package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameLayoutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout frame;
    
    public FrameLayoutBinding(@NonNull ConstraintLayout root,
                              @NonNull FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }
    
    @Override
    public final @NonNull
    View getRoot() {
        return root;
    }
    
    /**
     * Requires the frame and an image child. The image is checked but not stored.
     */
    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned only in the else branch here, so every path to the break still names
            // the missing view.
            FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131296442);
            if (frame != null) {
                id = 2131297773;
                ImageView imageView = ViewBindings.findChildViewById(rootView, 2131297773);
                if (imageView != null) {
                    return new FrameLayoutBinding((ConstraintLayout) rootView, frame);
                }
            } else {
                id = 2131296442;
            }
            break missingId;
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
