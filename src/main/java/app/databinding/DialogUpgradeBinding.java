/*
 * Gives typed access to the upgrade dialog's two Lottie animation views and its next and skip
 * image views. inflate builds the tree from R.layout.dialog_upgrade and passes the root to bind,
 * which resolves the four children in order and throws naming the first one missing. The animation
 * views are returned as found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog_upgrade.
 */
public final class DialogUpgradeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Found under ID iv_protagonist and declared as a LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView ivProtagonist;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivSkip;

    @NonNull
    public final LottieAnimationView animationView;

    public DialogUpgradeBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView ivProtagonist,
            @NonNull ImageView ivNext,
            @NonNull ImageView ivSkip,
            @NonNull LottieAnimationView animationView) {
        this.root = root;
        this.ivProtagonist = ivProtagonist;
        this.ivNext = ivNext;
        this.ivSkip = ivSkip;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root; attachToParent true with a null parent fails at
        // addView below.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failed ID ready for the message.
        missingId:
        {
            id = R.id.iv_protagonist;
            // findChildViewById is generic and casts to the declared type, so a view under this ID
            // that is not a LottieAnimationView throws ClassCastException here.
            LottieAnimationView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.iv_next;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_skip;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The cast requires dialog_upgrade's root to be a ConstraintLayout.
            return new DialogUpgradeBinding((ConstraintLayout) rootView, v0, v1, v2, v3);
        }
        // Reached only by a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
