/*
 * Click handler that casts its fragment by code. Code 0 calls navigateBack on a
 * ScanInvoiceFragment, and any other code calls onEvolveClick on a MonsterSwitchFragment.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as a plain Fragment. The concrete type must match the code, or the click throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                ((ScanInvoiceFragment) this.fragment).navigateBack();
                break;
            default:
                ((MonsterSwitchFragment) this.fragment).onEvolveClick();
                break;
        }
    }
}
