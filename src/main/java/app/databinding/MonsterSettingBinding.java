/*
 * Binds the monster_setting layout: a ConstraintLayout root holding a toolbar, a save label, a
 * loading indicator, an animation view and a nested picture section. bind requires five child ids
 * in order and wraps the fragmentContainerView child in a ConstraintPictureBinding before building
 * the instance. The constructor adds six more fields found by findViewById on the root. These are
 * outside bind's required set, so bind succeeds whether or not the layout contains them.
 */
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
import com.google.android.material.appbar.MaterialToolbar;
import com.wang.avi.AVLoadingIndicatorView;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout monster_setting.
 */
public final class MonsterSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomLottieAnimationView lottieView;

    /**
     * Built in bind by ConstraintPictureBinding.bind over the view with id fragmentContainerView.
     */
    @NonNull
    public final ConstraintPictureBinding picture;

    @NonNull
    public final AVLoadingIndicatorView loadingSpinner;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvSaveAllSettings;

    /**
     * Looked up under the id fragment_container_view中, which is a different id from the
     * fragmentContainerView view behind picture.
     */
    @NonNull
    public final View fragmentContainerView中;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ImageView image;

    public MonsterSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomLottieAnimationView lottieView,
            @NonNull ConstraintPictureBinding picture,
            @NonNull AVLoadingIndicatorView loadingSpinner,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvSaveAllSettings) {
        this.root = rootView;
        this.lottieView = lottieView;
        this.picture = picture;
        this.loadingSpinner = loadingSpinner;
        this.toolbar = toolbar;
        this.tvSaveAllSettings = tvSaveAllSettings;
        // findViewById returns null for an id absent from the tree. Each result here is stored
        // without a check, unlike the constructor parameters.
        this.fragmentContainerView中 = rootView.findViewById(R.id.fragment_container_view中);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.messageText = rootView.findViewById(R.id.message_text);
        this.negativeButton = rootView.findViewById(R.id.negative_button);
        this.positiveButton = rootView.findViewById(R.id.positive_button);
        this.image = rootView.findViewById(R.id.image);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MonsterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonsterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monster_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonsterSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.clav_switch_monster;
            CustomLottieAnimationView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // This id is checked for presence first, so ConstraintPictureBinding.bind never
            // receives null from this method.
            id = R.id.fragmentContainerView;
            View v2View = ViewBindings.findChildViewById(rootView, id);
            if (v2View == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates out of this method before the
            // remaining ids are tried.
            ConstraintPictureBinding v2 = ConstraintPictureBinding.bind(v2View);
            id = R.id.loading_indicator;
            AVLoadingIndicatorView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.mt_toolbar;
            MaterialToolbar v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tv_save_all_settings;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Only the five required views reach the constructor; the rest are found there.
            return new MonsterSettingBinding((ConstraintLayout) rootView, v1, v2, v3, v4, v5);
        }
        // id holds whichever of the five lookups failed. For example, an absent mt_toolbar is
        // reported after clav_switch_monster, fragmentContainerView and loading_indicator were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
