package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

/**
 * A click routed here (its confirm) closes the dialog.
 */
public final class PlainDialog extends BaseDialog implements View.OnClickListener {
   public PlainDialog(Context context, boolean cancelable) {
      super(context, cancelable);
   }

   @Override
   public void onClick(View view) { dismiss(); }
}
