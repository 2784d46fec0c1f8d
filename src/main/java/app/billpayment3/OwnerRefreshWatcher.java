/*
 * Refreshes the transfer form's submit button after each edit of the text field it watches; the
 * before and during change callbacks do nothing.
 */
package app.billpayment3;

import android.text.Editable;
import android.text.TextWatcher;

public final class OwnerRefreshWatcher implements TextWatcher {

  public final TransferFragment owner;

  public OwnerRefreshWatcher(TransferFragment owner) {
    this.owner = owner;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    //--Ignored
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    //--Ignored
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Runs after the edit is applied, so updateSubmitButton reads the field's new text.
    owner.updateSubmitButton();
  }
}
