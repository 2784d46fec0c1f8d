/*
 * Holds the four views of an award row, passed in already found. The ConstraintLayout is returned
 * as the root that ViewBinding callers attach.
 */
package app.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an award row (image, title and name), bound by hand in AwardListAdapter.
 */
public final class AwardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView nameView;

    public AwardItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull TextView nameView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.nameView = nameView;
    }

    /**
     * getRoot is typed as View, so callers that need ConstraintLayout features read the root field
     * directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
