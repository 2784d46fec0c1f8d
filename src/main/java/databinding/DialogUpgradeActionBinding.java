/*
 * Binds the dialog_upgrade_action layout: two text views and a confirm button, held with the root
 * in final fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * child under the root and throws with the resource name of the first one it cannot find. The
 * constructor is public and assigns its arguments as given, so the non-null guarantee covers only
 * instances made through bind.
 */
package databinding;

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
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog_upgrade_action.
 */
public final class DialogUpgradeActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvLvMaxContent;

    /**
     * The view under tv_lv_max_cancel is stored as a TextView, not a Button, so the layout must
     * give it a TextView-compatible type.
     */
    @NonNull
    public final TextView tvLvMaxCancel;

    @NonNull
    public final Button btnConfirm;

    public DialogUpgradeActionBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvLvMaxContent,
            @NonNull TextView tvLvMaxCancel,
            @NonNull Button btnConfirm) {
        this.root = root;
        this.tvLvMaxContent = tvLvMaxContent;
        this.tvLvMaxCancel = tvLvMaxCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUpgradeActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes inflate return the new root instead of the parent; the
        // manual addView then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upgrade_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeActionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a null result breaks out of the block with that id still set.
        missingId:
        {
            id = R.id.tv_lv_max_content;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_lv_max_cancel;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // This is the same resource name, btn_confirm, that the single-button dialog uses, so
            // both layouts share one id constant.
            id = R.id.btn_confirm;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must also be a
            // ConstraintLayout or this cast throws.
            return new DialogUpgradeActionBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
