package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.view.View;

/**
 * Click handler that passes the string "4" to the quick gift fragment's appendDigit; the clicked
 * view is ignored.
 */
public final class QuickGiftOption4Listener implements View.OnClickListener {
    public final QuickGiftFragment fragment;

    public QuickGiftOption4Listener(QuickGiftFragment quickGiftFragment) {
        this.fragment = quickGiftFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.appendDigit("4");
    }
}
