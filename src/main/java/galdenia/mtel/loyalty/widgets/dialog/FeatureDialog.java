/*
 * Dialog whose clicks either open the feedback screen tagged "feature" (only for the one view id
 * checked) or just close it. Each dismiss, from any path, then notifies the attached product
 * detail fragment.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment2;

public final class FeatureDialog extends BaseDialog implements View.OnClickListener {
   public Context context;
   public ProductDetailFragment2 storeListener;

   @Override
   public final void dismiss() {
      super.dismiss();
      ProductDetailFragment2 listener = this.storeListener;
      // storeListener is optional; with none set, dismissing only closes the dialog.
      if(listener != null) {
         listener.onDismiss();
      }

   }

   @Override
   public final void onClick(View view) {
      if(view.getId() == R.id.feature_dialog_view_120) {
         ExtensionKt.navigateToFeedback(this.context, "feature", "");
      }

      // Runs for every clicked view, so the feedback view both navigates and closes.
      this.dismiss();
   }

   public FeatureDialog(Context context, boolean cancelable) {
      super(context, cancelable);
   }
}
