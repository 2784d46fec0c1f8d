/*
 * Inflates the constraint_image layout and keeps its ConstraintLayout root and the single image
 * inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;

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
    

    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view by hand lets parent supply layout params
        // while the caller chooses whether to attach.
        View root = inflater.inflate(R.layout.constraint_image, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The lookup runs after any attach, so a missing image still leaves the root added to
        // parent.
        ImageView image = ViewBindings.findChildViewById(root, R.id.constraint_image_image);
        if (image == null) {
            String missingId = root.getResources().getResourceName(R.id.constraint_image_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ConstraintImageBinding((ConstraintLayout) root, image);
    }
}
