/*
 * Dialog that exposes a dismiss handler, an image view, a frame and a Lottie view as public fields
 * for callers to set. Its constructor only passes the context and cancelability to BaseDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.fragment.tab_bar.DialogDismissHandler;

public final class MediaDialog extends BaseDialog {
	public DialogDismissHandler media;
	public ImageView imageView;
	public FrameLayout frame;
	public LottieAnimationView animationView;

	public MediaDialog(Context context, boolean cancelable) {
		super(context, cancelable);
	}
}
