/*
 * bind looks up each required child by id in a fixed order and builds the binding only when all
 * seven are found. The first missing child aborts with a NullPointerException naming its resource.
 * The constructor only stores references and does no checks of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import galdenia.mtel.loyalty.R;

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * View binding of layout lottie (the magic fruit dialog): the fruit animation, the fruit to tap,
 * the texts, the two buttons and the replay button.
 */
public final class LottieBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomLottieAnimationView lavAni;

    @NonNull
    public final ImageView lavFruit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMagicGuide;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View replay;

    /**
     * Parameter names differ from the fields: icon goes to lavFruit, remark to tvInfo, desc to
     * tvMagicGuide and leftButton to tvConfirm. The argument order in bind must match these
     * parameters.
     */
    public LottieBinding(@NonNull ConstraintLayout root,
                         @NonNull CustomLottieAnimationView animationView,
                         @NonNull ImageView icon,
                         @NonNull TextView title,
                         @NonNull TextView remark,
                         @NonNull TextView desc,
                         @NonNull TextView leftButton,
                         @NonNull View replay) {
        this.root = root;
        this.lavAni = animationView;
        this.lavFruit = icon;
        this.tvTitle = title;
        this.tvInfo = remark;
        this.tvMagicGuide = desc;
        this.tvConfirm = leftButton;
        this.replay = replay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LottieBinding bind(@NonNull View rootView) {
        // id always holds the id of the view currently being searched, so after a break it names
        // the one that was missing.
        int id;
        // The block can only be left early through break, because it ends in a return. A break
        // skips that return and falls through to the error path below.
        missingId:
        {
            id = R.id.lavAni;
            CustomLottieAnimationView lavAni = ViewBindings.findChildViewById(rootView, id);
            if (lavAni == null) {
                break missingId;
            }
            id = R.id.lavFruit;
            ImageView lavFruit = ViewBindings.findChildViewById(rootView, id);
            if (lavFruit == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tvMagicGuide;
            TextView tvMagicGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvMagicGuide == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.replay;
            View replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }
            // The root view is cast without a check, so a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new LottieBinding((ConstraintLayout) rootView, lavAni, lavFruit, tvTitle, tvInfo,
                    tvMagicGuide, tvConfirm, replay);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // tvTitle gives a message ending in its package:id/tvTitle name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
