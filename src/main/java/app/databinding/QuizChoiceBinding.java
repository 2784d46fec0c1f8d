/*
 * Gives typed access to the views of the quiz_choice layout: two ProgressBars, three TextViews and
 * an ImageView. inflate builds the layout and passes its root to bind. bind finds the six children
 * by id, in declaration order, and stores them with the ConstraintLayout root. The first id it
 * cannot find ends binding with a NullPointerException that names that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout quiz_choice.
 */
public final class QuizChoiceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * progressBar and pbSelectPercentage are both ProgressBar and differ only by id. The order in
     * bind and the constructor is what keeps each field on its own view.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView tvChoiceContent;

    @NonNull
    public final TextView tvSelectPercentage;

    @NonNull
    public final ProgressBar pbSelectPercentage;

    @NonNull
    public final ImageView ivIsSelected;

    /**
     * Stores the references only. Argument order decides which TextView or ProgressBar lands in
     * which field.
     */
    public QuizChoiceBinding(@NonNull ConstraintLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progressText,
            @NonNull TextView tvChoiceContent,
            @NonNull TextView tvSelectPercentage,
            @NonNull ProgressBar pbSelectPercentage,
            @NonNull ImageView ivIsSelected) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.tvChoiceContent = tvChoiceContent;
        this.tvSelectPercentage = tvSelectPercentage;
        this.pbSelectPercentage = pbSelectPercentage;
        this.ivIsSelected = ivIsSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuizChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the root gets layout params built for that parent
     * but is not added, so the caller adds it itself.
     */
    @NonNull
    public static QuizChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quiz_choice, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuizChoiceBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error path can name whichever id failed.
        int id;
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.progress_text;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_choice_content;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_select_percentage;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.pb_select_percentage;
            ProgressBar v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.iv_is_selected;
            ImageView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed.
            return new QuizChoiceBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        // For example, a layout without progress_text passes the first lookup and breaks on the
        // second with id equal to R.id.progress_text, so the message ends with
        // package:id/progress_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
