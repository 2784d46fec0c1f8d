/*
 * Binds an existing ConstraintLayout root that holds a frame and an image, and keeps the root and
 * the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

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
    
    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No id is set before the first lookup; the else branch sets it, so every path that
            // reaches the throw has assigned id.
            FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame_layout_frame);
            if (frame != null) {
                id = R.id.frame_layout_image_view;
                // The image must exist but is not kept in the binding.
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.frame_layout_image_view);
                if (imageView != null) {
                    // The cast runs only after both children are found, so a root of the wrong
                    // type throws ClassCastException rather than the missing-view error.
                    return new FrameLayoutBinding((ConstraintLayout) rootView, frame);
                }
            } else {
                id = R.id.frame_layout_frame;
            }
            break missingId;
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
