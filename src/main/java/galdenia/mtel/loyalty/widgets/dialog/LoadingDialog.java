/*
 * Dialog that shows a message, a close button and a looping Lottie animation loaded from a URL.
 * Callers set activity, title and url before show, which inflates the layout, binds the views and
 * starts loading. PlayAnimationListener plays the animation once its composition loads,
 * LogErrorListener receives load failures, and dismiss cancels the animation.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieDrawable;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class LoadingDialog extends BaseDialog implements View.OnClickListener {
    public LottieAnimationView animationView;
    public ImageView closeButton;
    public static final int DEFAULT_FLAG = 0;
    public FragmentActivity activity;
    public TextView messageView;
    public String title;
    public String url;
    
    public LoadingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    /**
     * animationView is still null if show never ran, hence the check before cancelling.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the close button is handled; clicks from other views are ignored.
        if (view.getId() != R.id.dialog_loading_close_button) {
            return;
        }
        this.dismiss();
    }

    /**
     * Views are bound on every show, after super.show(); activity, title and url are read here, so
     * they must be set beforehand.
     */
    @Override
    public final void show() {
        super.show();
        this.inflateLayout(R.layout.dialog_loading);
        this.animationView = (LottieAnimationView) this.layoutView.findViewById(R.id.dialog_loading_animation_view);
        this.messageView = (TextView) this.layoutView.findViewById(R.id.dialog_loading_message);
        this.closeButton = (ImageView) this.layoutView.findViewById(R.id.dialog_loading_close_button);
        this.messageView.setText(this.title);
        this.closeButton.setOnClickListener(this);
        CommonUtils.applyLottieRenderMode(this.activity, this.animationView);
        this.animationView.removeAllLottieOnCompositionLoadedListener();
        this.animationView.addLottieOnCompositionLoadedListener(new PlayAnimationListener(this));
        this.animationView.setFailureListener(new LogErrorListener());
        // INFINITE with RESTART loops the animation from its first frame each time it ends.
        this.animationView.setRepeatCount(LottieDrawable.INFINITE);
        this.animationView.setRepeatMode(LottieDrawable.RESTART);
        this.animationView.setAnimationFromUrl(this.url);
    }
}
