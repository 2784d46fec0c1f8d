package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Binding whose getRoot returns root; icon is the only child view kept as a field.
 */
public final class LottieBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    public LottieBinding(@NonNull ConstraintLayout root,
                         @NonNull CustomLottieAnimationView animationView,
                         @NonNull ImageView icon,
                         @NonNull TextView title,
                         @NonNull TextView remark,
                         @NonNull TextView desc,
                         @NonNull TextView leftButton) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
