/*
 * Binds the views of the check_toast layout. inflate produces the root, and bind looks up five
 * child ids in order. bind builds the binding when all of them are found and otherwise throws with
 * the first missing id's name. The root must be a ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout check_toast.
 */
public final class CheckToastBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A child view with id view_root. It is separate from root, which is the layout's top view.
     */
    @NonNull
    public final View viewRoot;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvKeepToastCheck;

    @NonNull
    public final ImageView ivIcon;

    public CheckToastBinding(@NonNull ConstraintLayout root,
            @NonNull View viewRoot,
            @NonNull ImageView ivCheck,
            @NonNull TextView tvContent,
            @NonNull TextView tvKeepToastCheck,
            @NonNull ImageView ivIcon) {
        this.root = root;
        this.viewRoot = viewRoot;
        this.ivCheck = ivCheck;
        this.tvContent = tvContent;
        this.tvKeepToastCheck = tvKeepToastCheck;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent when asked. parent must not be null in that
        // case.
        View root = inflater.inflate(R.layout.check_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckToastBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the missing one in id. If only
        // iv_icon is absent, four lookups succeed and the message names iv_icon.
        missingId:
        {
            id = R.id.view_root;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // This id is tvContent, written in camel case, unlike the snake-case ids around it.
            id = R.id.tvContent;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_keep_toast_check;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Reached only when all five views were found. The root is cast and passed first.
            return new CheckToastBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
