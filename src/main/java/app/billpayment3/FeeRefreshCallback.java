/*
 * Re-runs the parking fee query when its Handler gets a message coded 56; every other code is
 * ignored.
 */
package app.billpayment3;

import android.os.Handler;
import android.os.Message;

public final class FeeRefreshCallback implements Handler.Callback {

  public final ParkingFeeFragment fragment;

  public FeeRefreshCallback(ParkingFeeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleMessage(Message message) {
    int type = message.what;

    if (type == 56) {
      fragment.queryParkingFee();
    }
    // False leaves the message to the Handler's own handleMessage as well.
    return false;
  }
}
