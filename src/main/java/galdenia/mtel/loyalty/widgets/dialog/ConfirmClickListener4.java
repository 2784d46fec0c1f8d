/*
 * Handles a click on a MediaDialog. Only while its Lottie animation is playing does the click pass
 * the dialog to its dismiss handler, if one is set, and then dismiss the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.fragment.tab_bar.DialogDismissHandler;

public final class ConfirmClickListener4 implements View.OnClickListener {
    public final MediaDialog dialog;

    public ConfirmClickListener4(MediaDialog mediaDialog) {
        dialog = mediaDialog;
    }

    @Override
    public final void onClick(View view) {
        MediaDialog owner = dialog;
        LottieAnimationView animationView = owner.animationView;
        // A click after the animation stops, or while no animation view exists, does nothing.
        if (animationView != null && animationView.isAnimating()) {
            DialogDismissHandler dialogDismissHandler = owner.media;
            if (dialogDismissHandler != null) {
                dialogDismissHandler.invoke(owner);
            }
            owner.dismiss();
        }
    }
}
