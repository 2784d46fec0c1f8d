/*
 * Re-evaluates the recharge fragment's confirm button after every edit of the field it is attached
 * to, the bank name field in that fragment; only afterTextChanged does any work.
 */
package app.etag;

import android.text.Editable;
import android.text.TextWatcher;

public final class ButtonStateWatcher implements TextWatcher {


    public final EtagRechargeFragment owner;

    public ButtonStateWatcher(EtagRechargeFragment owner) {
        this.owner = owner;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateConfirmButton();
    }



}
