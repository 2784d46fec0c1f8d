/*
 * On click, serializes the carrier card to JSON with Gson and starts MainActivity. The extras
 * carry "page" set to "D11" and the JSON under "carrier_card_info". The activity is started from
 * the image view's context, not from the clicked view. If the card is null, Gson writes the string
 * "null".
 */
package adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.activity.MainActivity;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.member_carrier_cards_v2.CarrierCardsDTO;

public final class CarrierCardDetailClickListener implements View.OnClickListener {
    public final CarrierCardsDTO card;
    public final ImageView imageView;

    public CarrierCardDetailClickListener(CarrierCardsDTO card, ImageView imageView) {
        this.card = card;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("page", "D11");
        bundle.putString("carrier_card_info", new Gson().toJson(this.card));
        this.imageView.getContext().startActivity(new Intent(this.imageView.getContext(), MainActivity.class).putExtras(bundle));
    }
}
