/*
 * Binds the slave_share layout: a ConstraintLayout root with two buttons, a divider view, a
 * ShapeableImageView, a loading indicator from the AVLoadingIndicatorView library and a code text
 * view. The inflate overloads create the tree from the layout resource and pass it to bind. Bind
 * resolves the six children in constructor order and constructs the binding only after all of them
 * are found. A missing ID stops binding with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout slave_share.
 */
public final class SlaveShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnSendLine;

    @NonNull
    public final Button btnSendOther;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ShapeableImageView ivShareImage;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final TextView tvSlaveCode;

    public SlaveShareBinding(@NonNull ConstraintLayout view,
            @NonNull Button btnSendLine,
            @NonNull Button btnSendOther,
            @NonNull View viewDivider,
            @NonNull ShapeableImageView ivShareImage,
            @NonNull AVLoadingIndicatorView loadingIndicator,
            @NonNull TextView tvSlaveCode) {
        this.root = view;
        this.btnSendLine = btnSendLine;
        this.btnSendOther = btnSendOther;
        this.viewDivider = viewDivider;
        this.ivShareImage = ivShareImage;
        this.loadingIndicator = loadingIndicator;
        this.tvSlaveCode = tvSlaveCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SlaveShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlaveShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters. When attachToParent is true the root is
        // added to parent directly, so parent must not be null.
        View root = inflater.inflate(R.layout.slave_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlaveShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // These IDs are written in camelCase in the layout, unlike the other bindings.
            // Renaming an ID there also renames the R.id constant used here.
            id = R.id.btnSendLine;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.btnSendOther;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.ivShareImage;
            ShapeableImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // The indicator type comes from an external library. A view under this ID of a
            // different class fails with ClassCastException at this assignment.
            id = R.id.loadingIndicator;
            AVLoadingIndicatorView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tvSlaveCode;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // Locals start at v1 and are passed in the same order as the constructor parameters.
            // Swapping the two Button arguments would still compile.
            return new SlaveShareBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6);
        }
        // The NullPointerException message carries the resource name of the first child that
        // findChildViewById could not locate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
