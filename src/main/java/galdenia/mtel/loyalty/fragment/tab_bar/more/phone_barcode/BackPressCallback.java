/*
 * Routes system back presses on the widget style screen to the fragment's close handling.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final MonsterWidgetStyleFragment fragment;

    public BackPressCallback(MonsterWidgetStyleFragment monsterWidgetStyleFragment) {
        // The callback is enabled from the start, so while it is registered every back press goes
        // to onCloseRequested instead of the default back behaviour.
        super(true);
        this.fragment = monsterWidgetStyleFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.onCloseRequested();
    }
}
