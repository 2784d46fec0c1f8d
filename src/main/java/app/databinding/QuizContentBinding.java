/*
 * Gives typed access to the views of the quiz_content layout: a title and an info TextView, a
 * LinearLayout, and an inner ConstraintLayout holding another TextView. bind finds the five
 * children by id in declaration order and stores them with the root. QuizBinding also calls bind
 * on the included view with id quiz, so the same checks run when this layout is embedded in quiz.
 * A missing id throws a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout quiz_content.
 */
public final class QuizContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvQuizTitle;

    /**
     * Typed as LinearLayout, so code can add child views to it directly. The binding itself adds
     * none.
     */
    @NonNull
    public final LinearLayout llChoices;

    @NonNull
    public final TextView tvQuizInfo;

    /**
     * Also a ConstraintLayout, like the root. bind keeps the two apart because it takes the root
     * from its argument and this one from the cl_goodies_news id.
     */
    @NonNull
    public final ConstraintLayout clGoodiesNews;

    @NonNull
    public final TextView tvGoodiesNews;

    public QuizContentBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvQuizTitle,
            @NonNull LinearLayout llChoices,
            @NonNull TextView tvQuizInfo,
            @NonNull ConstraintLayout clGoodiesNews,
            @NonNull TextView tvGoodiesNews) {
        this.root = root;
        this.tvQuizTitle = tvQuizTitle;
        this.llChoices = llChoices;
        this.tvQuizInfo = tvQuizInfo;
        this.clGoodiesNews = clGoodiesNews;
        this.tvGoodiesNews = tvGoodiesNews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuizContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quiz_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Called both for a standalone inflate and by QuizBinding.bind on an embedded copy. Either way
     * it searches only below rootView.
     */
    @NonNull
    public static QuizContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_quiz_title;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.ll_choices;
            LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.tv_quiz_info;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.cl_goodies_news;
            ConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_goodies_news;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            // Positional: v0 to v4 follow the constructor's parameter order.
            return new QuizContentBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        // For example, a copy without tv_goodies_news fails on the fifth lookup, and the message
        // ends with package:id/tv_goodies_news.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
