/*
 * Opens a dialog for renaming a carrier card when the view is clicked. The dialog is assembled by
 * hand in a fixed order. First the layout is inflated, so that layoutView exists for the later
 * findViewById calls. Then the size is set and the input, counter and two buttons are looked up.
 * The counter starts at zero characters, and the buttons and text watcher are attached. Last, the
 * card's fields, the stored phone barcode and a CarrierCardDialogData holding the card and adapter
 * are copied into the dialog before it is shown.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.CarrierNameClickListener;
import galdenia.mtel.loyalty.widgets.dialog.CarrierNameDialog;
import galdenia.mtel.loyalty.widgets.dialog.CarrierNameWatcher;
import galdenia.mtel.loyalty.widgets.dialog.DismissClickListener;

public final class CarrierCardClickListener implements View.OnClickListener {
    public final ImageTextView view;
    public final CarrierCardsDTO card;
    public final CarrierCardsAdapter owner;

    public CarrierCardClickListener(ImageTextView view, CarrierCardsDTO card, CarrierCardsAdapter owner) {
        this.view = view;
        this.card = card;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.view.getContext();
        CarrierNameDialog dialog = new CarrierNameDialog(context, false);
        // Overwritten further down by the card's carrier name, or by null when there is no card.
        dialog.carrierName = "";
        CarrierNameWatcher watcher = new CarrierNameWatcher(dialog);
        // Must come before the findViewById calls below, which search layoutView.
        dialog.inflateLayout(R.layout.dialog_edit_carrier_name);
        dialog.context = context;
        // Width is 90% of the screen width. The height argument -2.0 is passed to setDialogSize as
        // it stands.
        dialog.setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0);
        dialog.nameInput = (EditText) dialog.layoutView.findViewById(R.id.name_input);
        dialog.countLabel = (TextView) dialog.layoutView.findViewById(R.id.count_label);
        dialog.confirmButton = (Button) dialog.layoutView.findViewById(R.id.confirm);
        dialog.cancelButton = (Button) dialog.layoutView.findViewById(R.id.cancel);
        // The counter starts at 0 characters because the input starts empty.
        dialog.countLabel.setText(context.getString(R.string.mobile_invoice_current_chars_text, 0));
        dialog.confirmButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.cancelButton.setOnClickListener(new CarrierNameClickListener(dialog));
        dialog.nameInput.addTextChangedListener(watcher);
        // The card may be null; each of the three fields below then falls back to null.
        CarrierCardsDTO carrierCardsDTO = this.card;
        dialog.carrierType = carrierCardsDTO != null ? carrierCardsDTO.getCardNo() : null;
        dialog.carrierKey = carrierCardsDTO != null ? carrierCardsDTO.getCardType() : null;
        dialog.carrierName = carrierCardsDTO != null ? carrierCardsDTO.getCarrierName() : null;
        dialog.carrierId = AppPrefs.getPhoneBarcode(this.view.getContext());
        // Gives the dialog both the card and the adapter that owns the list.
        dialog.carrierCards = new CarrierCardDialogData(this.card, this.owner);
        dialog.show();
    }
}
