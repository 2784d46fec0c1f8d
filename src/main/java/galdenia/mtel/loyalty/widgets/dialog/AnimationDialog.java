/*
 * Shows a Lottie animation in a dialog with a title, a message and up to two buttons. The
 * constructor picks a layout by screen size, binds the views and wires their clicks. The caller
 * sets the text fields and the two listeners between construction and show(). show() reads them to
 * decide which buttons appear and what they say, draws the rounded background and starts the
 * animation. Replay restarts the animation, and each text button calls its listener, if one is
 * set, and then dismisses.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.ActionClickListener;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AnimationDialog extends BaseDialog implements View.OnClickListener {

    public final CustomLottieAnimationView animationView;
    public View.OnClickListener closeListener;
    public ActionClickListener confirmListener;
    public final TextView primaryButton, secondaryButton;
    public final ImageView replayButton;
    public final String animationAsset;
    public final TextView titleView, messageView;

    public static final int NO_FLAGS = 0;
    public String primaryText = "", secondaryText = "", buttonText = "", buttonSubText = "";

    public AnimationDialog(Context context, String animationAsset) {
        super(context, false);

        this.animationAsset = animationAsset;
        // The width is 85% of the screen width, so a width of 400 gives 340, and the height wraps
        // the content.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.85, WindowManager.LayoutParams.WRAP_CONTENT);
        // BackPressCallback2 dismisses only a dialog whose interactive flag is set, so it leaves
        // this one open on back.
        interactive = false;

        int layoutResId;
        // The full layout needs both a width above 400 and a height above 800. A screen exactly
        // 400 wide, or one at or below either bound, gets the small layout.
        if (
            CommonUtils.getScreenWidth(context) > 400 &&
            CommonUtils.getScreenHeight(context) > 800
        ) {
            layoutResId = R.layout.dialog_animation;
        } else {
            layoutResId = R.layout.dialog_animation_small;
        }
        inflateLayout(layoutResId);

        // The same lookups run whichever layout was inflated, so both layouts must hold all of
        // these ids.
        primaryButton = layoutView.findViewById(R.id.btn_left);
        secondaryButton = layoutView.findViewById(R.id.btn_right);
        animationView = layoutView.findViewById(R.id.lottie_animation);
        replayButton = layoutView.findViewById(R.id.btn_replay);
        titleView = layoutView.findViewById(R.id.primary_text);
        messageView = layoutView.findViewById(R.id.secondary_text);

        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);

        animationView.setFailureListener(new IgnoreResultListener());

        animationView.addAnimatorListener(new VisibilityAnimatorListener2(this));
    }

    @Override
    public final void show() {
        super.show();

        // A button whose listener is null is made INVISIBLE rather than GONE, so it keeps its
        // space. The left button follows closeListener and the right one follows confirmListener.
        final int flags;
        if (closeListener != null) {
            flags = View.VISIBLE;
        } else {
            flags = View.INVISIBLE;
        }
        primaryButton.setVisibility(flags);
        primaryButton.setText(buttonText);

        final int secondaryVisibility;
        if (confirmListener != null) {
            secondaryVisibility = View.VISIBLE;
        } else {
            secondaryVisibility = View.INVISIBLE;
        }
        secondaryButton.setVisibility(secondaryVisibility);
        secondaryButton.setText(buttonSubText);

        titleView.setText(primaryText);
        messageView.setText(secondaryText);

        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radii come as four x/y pairs: top-left, top-right, bottom-right, bottom-left.
        // Only the two top corners get the 10dp radius, and the bottom ones stay 0.
        final int left = NO_FLAGS, right = NO_FLAGS;
        final float dp = ExtensionKt.dpToPx(10);
        drawable.setCornerRadii(new float[]{dp, dp, dp, dp, left, left, right, right});
        drawable.setColor(Color.parseColor("#E8F4E1"));
        animationView.setBackground(drawable);

        // The asset, the opacity override and playback are set again on every show(), so each
        // showing starts the animation over.
        animationView.setAnimation(animationAsset);
        // Hide the fill of the animation's background rectangle
        animationView.addValueCallback(new KeyPath("Shape Layer 13" , "Rectangle 1", "Fill 1"), LottieProperty.OPACITY, new LottieValueCallback<>(Integer.valueOf(Color.TRANSPARENT)));
        animationView.playAnimation();
    }

    @Override
    public final void onClick(View view) {
        // Replay does not dismiss. The two text buttons call their listener first and dismiss
        // afterwards, so the listener runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.btn_replay:
                animationView.playAnimation();
                break;
            case R.id.btn_left:
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                dismiss();
                break;

        }
    }
}
