/*
 * Binds the quiz layout, which holds one included quiz_content layout under the id quiz. bind
 * finds that child, binds it through QuizContentBinding and stores the nested binding, so callers
 * reach the inner views through the quiz field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout quiz.
 */
public final class QuizBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A nested binding rather than a view. Its getRoot is the child found under the id quiz.
     */
    @NonNull
    public final QuizContentBinding quiz;

    public QuizBinding(@NonNull ConstraintLayout root,
            @NonNull QuizContentBinding quiz) {
        this.root = root;
        this.quiz = quiz;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the outer layout also binds the inner one, so a single call checks every id of
        // both layouts.
        return bind(root);
    }

    @NonNull
    public static QuizBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.quiz;
            View v0View = ViewBindings.findChildViewById(rootView, id);
            if (v0View == null) {
                break missingId;
            }
            // If the included view lacks any of its five children, this throws
            // QuizContentBinding's own NullPointerException, which names the inner id. In all, six
            // ids are checked here.
            QuizContentBinding v0 = QuizContentBinding.bind(v0View);
            return new QuizBinding((ConstraintLayout) rootView, v0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
