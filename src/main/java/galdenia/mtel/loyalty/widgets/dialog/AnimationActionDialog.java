package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import galdenia.mtel.loyalty.R;

import galdenia.mtel.loyalty.fragment.tab_bar.mission.GpsRetryAction;

/**
 * Dialog with two handled ids. One only closes. The other calls the listener's onAction() if the listener
 * is set, then closes.
 */
public final class AnimationActionDialog extends BaseDialog implements View.OnClickListener {

    public GpsRetryAction actionListener;
    public LottieAnimationView animationView;

    public AnimationActionDialog(Context context, boolean showAnimation) {
        super(context, showAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_button:
                dismiss();
                break;
            case R.id.tv_right_button:
                GpsRetryAction listener = this.actionListener;
                if (listener != null) {
                    listener.onAction();
                }
                dismiss();
                break;
        }
    }
}
