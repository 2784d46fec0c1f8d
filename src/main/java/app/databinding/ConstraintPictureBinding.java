/*
 * Binds an existing view tree as a ConstraintLayout root with one required image child, and fails
 * at once when the image is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import galdenia.mtel.loyalty.R;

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
    

    /**
     * Binds the included picture layout: its root and the image inside it.
     */
    @NonNull
    public static ConstraintPictureBinding bind(@NonNull View rootView) {
        // Only one child is required, so the id in the error is always monster_setting_extra_7638.
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.monster_setting_extra_7638);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(R.id.monster_setting_extra_7638);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast without a check; a root of another type throws ClassCastException
        // rather than the missing-view error.
        return new ConstraintPictureBinding((ConstraintLayout) rootView, image);
    }
}
