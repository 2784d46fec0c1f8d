/*
 * Holds the views of the dialog_actions layout, found by the caller and passed in: the
 * LinearLayout root, a close icon, the actions RecyclerView and the title text.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_actions.
 */
public final class DialogActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvActions;

    @NonNull
    public final TextView tvTitle;

    public DialogActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvActions, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvActions = rvActions;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows getRoot's return type to LinearLayout, which Java's covariant overriding allows, so
     * callers get the layout type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
