/*
 * Binds layout_image_toast by wrapping a given ConstraintLayout root and filling its icon,
 * warning, title and subtitle fields in the constructor through findViewById. bind is the only way
 * to create one, since the constructor is private and no inflate method exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout layout_image_toast (an in-page toast with an icon, title and subtitle).
 */
public final class LayoutImageToastBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView ivImageToastWarning;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The four views are looked up with findViewById on the root here, not checked one by one as
     * the other bindings' bind methods do.
     */
    private LayoutImageToastBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.iconView = rootLayout.findViewById(R.id.iv_image_toast_icon);
        this.ivImageToastWarning = rootLayout.findViewById(R.id.iv_image_toast_warning);
        this.titleView = rootLayout.findViewById(R.id.tv_image_toast_title);
        this.subtitleView = rootLayout.findViewById(R.id.tv_image_toast_subtitle);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutImageToastBinding bind(@NonNull View rootView) {
        // The cast requires the root to be a ConstraintLayout.
        return new LayoutImageToastBinding((ConstraintLayout) rootView);
    }
}
