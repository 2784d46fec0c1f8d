package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Tapping the HTML message of the carrier-bind dialog opens the e-invoice portal's mobile barcode
 * page (the address PhoneBarcodeLinkClickListener opens) with ACTION_VIEW, leaving the choice of
 * app to the system. The dialog stays open.
 */
public final class DialogLinkClickListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;

    public DialogLinkClickListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.context4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc505w/main")));
    }
}
