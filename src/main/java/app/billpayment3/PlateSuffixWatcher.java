/*
 * Keeps the plate suffix field to digits and uppercase Latin letters, and revalidates the parking
 * fee form after each edit.
 */
package app.billpayment3;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlateSuffixWatcher implements TextWatcher {

  public final ParkingFeeFragment fragment;

  public PlateSuffixWatcher(ParkingFeeFragment fragment) {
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
    // Drops every other character, lowercase letters included; for example "x 9a8B" becomes "98B".
    String str = matcher.replaceAll("").trim();

    // Rewrites only when something was removed; setText fires this watcher again, and that pass
    // finds the text unchanged and stops.
    if (!editable.toString().equals(str)) {
      fragment.plateSuffixField.setText(str);
      // Puts the cursor at the end of the cleaned text.
      fragment.plateSuffixField.setSelection(str.length());
    }
    fragment.validateForm();
  }
}
