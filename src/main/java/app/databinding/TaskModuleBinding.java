/*
 * Holds typed references to the eight views of the task_module layout, whose field names do not
 * match their ids. inflate creates the tree and hands the root to bind. bind looks up seven
 * children by id and passes them to the constructor in parameter order, or throws a
 * NullPointerException naming the first id it did not find. All fields are final, so a binding is
 * tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout task_module.
 */
public final class TaskModuleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to the view with id tv_action, not to an id named after the field.
     */
    @NonNull
    public final TextView buttonText;

    /**
     * Bound to tv_content.
     */
    @NonNull
    public final TextView contentText;

    /**
     * Bound to tv_finish, declared with the app's ImageTextView type. linkButton below is bound to
     * tv_link the same way.
     */
    @NonNull
    public final ImageTextView finishText;

    @NonNull
    public final ImageTextView linkButton;

    /**
     * Bound to tv_tag.
     */
    @NonNull
    public final TextView tagText;

    /**
     * Bound to tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound to v_bottom_line and typed as plain View, so any widget type under that id is
     * accepted.
     */
    @NonNull
    public final View bottomLine;

    public TaskModuleBinding(@NonNull ConstraintLayout view,
            @NonNull TextView buttonText,
            @NonNull TextView contentText,
            @NonNull ImageTextView finishText,
            @NonNull ImageTextView linkButton,
            @NonNull TextView tagText,
            @NonNull TextView titleText,
            @NonNull View bottomLine) {
        this.root = view;
        this.buttonText = buttonText;
        this.contentText = contentText;
        this.finishText = finishText;
        this.linkButton = linkButton;
        this.tagText = tagText;
        this.titleText = titleText;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaskModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. When attachToParent is true,
        // parent must be non-null so that addView can attach the root.
        View root = inflater.inflate(R.layout.task_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order matches the constructor's parameters after the root: tv_action,
            // tv_content, tv_finish, tv_link, tv_tag, tv_title, v_bottom_line. If tv_link is
            // missing, the first three succeed, id is left at R.id.tv_link for the message, and
            // the last three are never searched.
            id = R.id.tv_action;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            ImageTextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_link;
            ImageTextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            id = R.id.v_bottom_line;
            View v7 = ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) {
                break missingId;
            }
            // Arguments are matched by position, not by name, so this order must stay aligned with
            // the constructor's parameters buttonText through bottomLine.
            return new TaskModuleBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5, v6, v7);
        }
        // Only reached through a break. It expands the stored id into its package:id/entry name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
