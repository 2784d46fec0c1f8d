/*
 * Binds the instructions_popup layout to its root and four required children. bind resolves the
 * children by id in order and throws with the first missing id; only when all are found does it
 * build the binding. inflate inflates the layout and defers to bind. Field names differ from the
 * ids they come from, so check the lookup in bind to see which view each field holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout instructions_popup.
 */
public final class InstructionsPopupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button confirmButton;

    /**
     * Filled from id cl_root_info, a child inside root rather than root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Filled from the view with id winning_list_confirm.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView instructionsText;

    /**
     * rootLayout becomes root. The other four arguments must arrive in the order bind passes them.
     */
    public InstructionsPopupBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button confirmButton,
            @NonNull ConstraintLayout container,
            @NonNull ImageView closeIcon,
            @NonNull TextView instructionsText) {
        this.root = rootLayout;
        this.confirmButton = confirmButton;
        this.container = container;
        this.closeIcon = closeIcon;
        this.instructionsText = instructionsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InstructionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstructionsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When requested, the view is added to parent
        // below, which throws if parent is null.
        View root = inflater.inflate(R.layout.instructions_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstructionsPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigning id before each lookup lets the code after the block name whichever view
            // was missing.
            id = R.id.instructions_popup_confirm_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.cl_root_info;
            ConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.winning_list_confirm;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.instructions_popup_instructions_text;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Reached only when all four views exist.
            return new InstructionsPopupBinding((ConstraintLayout) rootView, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
