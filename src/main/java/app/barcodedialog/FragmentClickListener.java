/*
 * Click handler whose action is chosen by pageIndex. Index 0 dismisses the fragment as an
 * ActionDialogFragment, and any other index appends the digit "1" to it as a QuickGiftFragment.
 */
package app.barcodedialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int pageIndex;
    public final Fragment fragment;

    public FragmentClickListener(Fragment page, int pageIndex) {
        this.pageIndex = pageIndex;
        this.fragment = page;
    }

    @Override
    public final void onClick(View v) {
        // The stored fragment must be of the type cast for its index, or the click throws
        // ClassCastException.
        switch (this.pageIndex) {
            case 0:
                ((ActionDialogFragment) this.fragment).dismiss();
                break;
            default:
                ((QuickGiftFragment) this.fragment).appendDigit("1");
                break;
        }
    }
}
