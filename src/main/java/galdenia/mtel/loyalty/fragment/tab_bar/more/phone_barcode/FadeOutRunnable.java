/*
 * Fades a text view to fully transparent over 300 ms, then hands the same view to HideViewRunnable
 * once the animation ends.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.widget.TextView;

public final class FadeOutRunnable implements Runnable {
    public final TextView textView;

    public FadeOutRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.textView;
        textView.animate().alpha(0.0f).setDuration(300L).withEndAction(new HideViewRunnable(textView)).start();
    }
}
