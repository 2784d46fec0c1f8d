/*
 * Binds the winning list layout: a confirm ImageView, a RecyclerView and a plain View under a
 * ConstraintLayout root. inflate loads winning_list, adds it to a parent on request and hands the
 * root to bind. bind looks the three views up in order and throws on the first one missing, so
 * each field of a built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout winning_list.
 */
public final class WinningListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView confirm;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the view with id viewDivider. It is typed as a plain View, so any view class in
     * the layout matches.
     */
    @NonNull
    public final View childView;

    public WinningListBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView confirm,
            @NonNull RecyclerView recyclerView,
            @NonNull View childView) {
        this.root = root;
        this.confirm = confirm;
        this.recyclerView = recyclerView;
        this.childView = childView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WinningListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinningListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attachment is done by addView, so a
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.winning_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinningListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.winning_list_confirm;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.rvWinningList;
            RecyclerView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The lookup is typed as View, so this check fails only when no view with the id
            // exists under the root.
            id = R.id.viewDivider;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            return new WinningListBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
