/*
 * Keeps the plate prefix field to digits and uppercase Latin letters, and revalidates the parking
 * fee form after each edit.
 */
package app.billpayment3;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlatePrefixWatcher implements TextWatcher {

  public final ParkingFeeFragment fragment;

  public PlatePrefixWatcher(ParkingFeeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    Pattern pattern = Pattern.compile("[^0-9A-Z]");
    Matcher matcher = pattern.matcher(editable);
    // Drops every other character, lowercase letters included; for example "ab-12C" becomes "12C".
    String str = matcher.replaceAll("").trim();

    // Rewrites only when something was removed; setText fires this watcher again, and that pass
    // finds the text unchanged and stops.
    if (!editable.toString().equals(str)) {
      fragment.platePrefixField.setText(str);
      // Puts the cursor at the end of the cleaned text.
      fragment.platePrefixField.setSelection(str.length());
    }
    fragment.validateForm();
  }
}
