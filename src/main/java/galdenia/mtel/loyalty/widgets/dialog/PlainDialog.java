package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

/**
 * onClick is empty, so clicks routed here have no effect.
 */
public final class PlainDialog extends BaseDialog implements View.OnClickListener {
   public PlainDialog(Context context, boolean cancelable) {
      super(context, cancelable);
   }

   @Override
   public void onClick(View view) {}
}
