/*
 * Mirrors a Boolean loading flag onto GiftListDialog's loading indicator. True makes the indicator
 * visible and starts it; false hides it and removes it from the layout.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import androidx.lifecycle.Observer;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingObserver implements Observer {
    public final GiftListDialog owner;

    public LoadingObserver(GiftListDialog giftListDialog) {
        owner = giftListDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing throws on null, so every emitted value has to be true or false.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AVLoadingIndicatorView loadingIndicatorView = owner.loadingIndicator;
        if (loadingIndicatorView != null) {
            loadingIndicatorView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            if (booleanValue) {
                loadingIndicatorView.show();
            } else {
                loadingIndicatorView.hide();
            }
        }
    }
}
