/*
 * Non-cancelable progress dialog, 90% of the screen wide, that shows a fixed in-progress message
 * and plays a bundled Lottie asset. It has no buttons, so closing it is left to whoever holds the
 * instance.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class TradingProgressDialog extends BaseDialog {
   public TradingProgressDialog(Context context) {
      super(context, false);
      this.setDialogSize(CommonUtils.getScreenWidth(context) * 0.9D, -2.0D);
      this.inflateLayout(R.layout.dialog_trading_progress);
      TextView messageText = (TextView)this.layoutView.findViewById(R.id.tv_title);
      // The view is cast to CustomLottieAnimationView, so the layout must use that class under
      // this id or a ClassCastException is thrown.
      LottieAnimationView animationView = (CustomLottieAnimationView)this.layoutView.findViewById(R.id.trading_progress_dialog_animation_view);
      messageText.setText("交易進行中，請稍候");
      animationView.setAnimation("qdai_bicycle.json");
      animationView.playAnimation();
   }
}
