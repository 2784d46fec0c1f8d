/*
 * Closes the PlainDialog2 when its Lottie animation reports a load failure; the Throwable itself
 * is not examined.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

public final class DismissOnErrorListener3 implements LottieListener<Throwable> {
    public final PlainDialog2 dialog;

    public DismissOnErrorListener3(PlainDialog2 plainDialog2) {
        this.dialog = plainDialog2;
    }

    @Override
    public void onResult(Throwable t) {
        dialog.dismiss();
    }
}
