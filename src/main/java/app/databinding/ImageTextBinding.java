/*
 * Holds the view binding for a layout with a ConstraintLayout root; getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The icon, notification container, title and remark arguments are accepted but not stored, so
     * callers cannot reach them through this binding.
     */
    public ImageTextBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView icon,
                            @NonNull RelativeLayout layoutNotificationContainer,
                            @NonNull TextView title,
                            @NonNull TextView txtRemark) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
