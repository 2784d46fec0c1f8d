/*
 * Handles a link tap for one of two fragments, chosen by switching_field when the listener is
 * constructed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonRankingFragment;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import base.BaseFragment;

public final class PhoneBarcodeLinkClickListener implements View.OnClickListener {
    // 0: opens the e-invoice portal, anything else: opens the FAQ on getting EXP
    public final int switching_field;
    /**
     * This must be a PhoneBarcode3Fragment when switching_field is 0 and a SeasonRankingFragment
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public final BaseFragment fragment;

    public PhoneBarcodeLinkClickListener(BaseFragment baseFragment, int i) {
        this.switching_field = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        if (i == 0) {
            PhoneBarcode3Fragment phoneBarcode3Fragment = (PhoneBarcode3Fragment) this.fragment;
            // Opens a fixed web address with an ACTION_VIEW intent started from the fragment.
            phoneBarcode3Fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")));
            return;
        } else {
            SeasonRankingFragment seasonRankingFragment = (SeasonRankingFragment) this.fragment;
            // Without a context, the tap does nothing.
            if (seasonRankingFragment.context != null) {
                PageLauncher.openFaq(seasonRankingFragment.context, FaqAccessType.FreshDesk.HOW_TO_GET_EXP);
            }
        }
    }
}
