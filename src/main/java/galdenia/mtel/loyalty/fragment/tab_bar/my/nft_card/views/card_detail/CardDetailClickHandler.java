/*
 * Click listener used for two different targets, chosen by kind. Kind 0 finishes the activity
 * hosting an NftCardDetailFragment. Any other kind resets a MonthSelectDialog's selected date to
 * offset 0 and dismisses the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail;

import android.app.Activity;
import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.MonthSelectDialog;

public final class CardDetailClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CardDetailClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast of target depends on kind, so a kind that does not match the constructor's
        // object throws ClassCastException on click. A null activity is skipped.
        switch (this.kind) {
            case 0:
                Activity activity = ((NftCardDetailFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                MonthSelectDialog dialog = (MonthSelectDialog) this.target;
                dialog.selectedDate = MonthSelectDialog.formatMonthOffset(0);
                dialog.dismiss();
                break;
        }
    }
}
