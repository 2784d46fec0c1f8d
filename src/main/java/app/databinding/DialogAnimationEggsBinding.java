package app.databinding;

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
 * View binding of layout dialog_animation_eggs.
 */
public final class DialogAnimationEggsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final Button button;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView ivEggImageView;

    @NonNull
    public final TextView tvTitle;

    public DialogAnimationEggsBinding(@NonNull ConstraintLayout root,
            @NonNull View loadingIndicator,
            @NonNull Button button,
            @NonNull Button confirmButton,
            @NonNull ImageView ivEggImageView,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.button = button;
        this.confirmButton = confirmButton;
        this.ivEggImageView = ivEggImageView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAnimationEggsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAnimationEggsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_animation_eggs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAnimationEggsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loading_indicator;
            View v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.iv_egg_image_view;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            return new DialogAnimationEggsBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
