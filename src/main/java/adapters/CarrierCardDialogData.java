/*
 * Holds the carrier card being renamed and the CarrierCardsAdapter it came from;
 * CarrierCardClickListener attaches it to the dialog.
 */
package adapters;

import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO;

public final class CarrierCardDialogData {
    public final CarrierCardsDTO card;
    public final CarrierCardsAdapter owner;

    public CarrierCardDialogData(CarrierCardsDTO card, CarrierCardsAdapter owner) {
        this.card = card;
        this.owner = owner;
    }
}
