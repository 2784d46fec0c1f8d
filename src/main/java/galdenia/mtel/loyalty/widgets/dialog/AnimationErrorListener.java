/*
 * Handles a failed load of the lottery box's Lottie animation by putting the dialog straight into
 * its opened state: it sets the opened flag, rebuilds the views, shows the primary button, fills
 * the description with the opened-box HTML text and relabels both buttons.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class AnimationErrorListener implements LottieListener<Throwable> {
    public final LotteryBoxDialog owner;

    public AnimationErrorListener(LotteryBoxDialog owner) {
        this.owner = owner;
    }

    /**
     * The throwable's content does not change the outcome; every load failure leads to the same
     * opened layout.
     */
    @Override
    public final void onResult(Throwable result) {
        Throwable error = result;
        LotteryBoxDialog owner = this.owner;
        error.getMessage();
        owner.opened = true;
        owner.setupViews();
        owner.primaryButton.setVisibility(View.VISIBLE);
        CommonUtils.setHtmlText(owner.descriptionView, owner.lotteryBoxInfo.getBoxopened_description());
        TextView secondaryButton = owner.secondaryButton;
        Context context = owner.context;
        secondaryButton.setText(context.getString(R.string.widget_style_ok));
        owner.primaryButton.setText(context.getString(R.string.offline_pay_check_record));
    }
}
