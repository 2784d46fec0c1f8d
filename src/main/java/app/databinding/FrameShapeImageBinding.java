/*
 * Holds a FrameLayout root and a shapeable image. It has no bind or inflate, so the constructor is
 * the only way to create it, and the caller supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class FrameShapeImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShapeableImageView image;

    public FrameShapeImageBinding(@NonNull FrameLayout root,
                                  @NonNull ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

}
