/*
 * One-shot global layout listener: once the floating layout has been laid out, it passes the
 * stored URL to the home fragment and then unregisters itself.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.view.ViewTreeObserver;

import galdenia.mtel.loyalty.widgets.MovableFloatingFrameLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewHomeFragment fragment;
    public final String url;
    public final MovableFloatingFrameLayout layout;

    public LayoutListener(NewHomeFragment fragment, String url, MovableFloatingFrameLayout layout) {
        this.fragment = fragment;
        this.url = url;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.onFloatingLayoutReady(url);
        // Removing itself stops later layout passes from calling onFloatingLayoutReady again.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
