/*
 * Sends Handler messages to a bill payment detail fragment, choosing the action by the message's
 * what code.
 */
package app.billpayment3;

import android.os.Handler;
import android.os.Message;

public final class ActionHandlerCallback implements Handler.Callback {

  public final BillPaymentDetailFragment actionHost;

  public ActionHandlerCallback(BillPaymentDetailFragment actionHost) {
    this.actionHost = actionHost;
  }

  @Override
  public boolean handleMessage(Message message) {
    int type = message.what;
    if (type == 62) {
      actionHost.loadPaymentLog();
    } else if (type == 57) {
      actionHost.submitPayment();
    }
    // Returning false lets the Handler's own handleMessage run after this callback, even for the
    // codes matched here.
    return false;
  }
}
