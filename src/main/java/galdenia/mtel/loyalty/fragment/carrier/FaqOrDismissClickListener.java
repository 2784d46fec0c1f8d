/*
 * Click listener with two actions. Kind 0 opens the FreshDesk FAQ on how to receive a verify code,
 * using the login-barcode fragment's context. Other kinds confirm the choice in a widget select
 * dialog.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.WidgetSelectDialog;

public final class FaqOrDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FaqOrDismissClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageLauncher.openFaq(((CarrierApplyLoginBarcodeFragment) this.target).getContext(), FaqAccessType.FreshDesk.HOW_TO_RECEIVE_VERIFY_CODE);
                break;
            default:
                WidgetSelectDialog widgetSelectDialog = (WidgetSelectDialog) this.target;
                // The choice is applied only while selectedIndex is below widgetList.size(). For
                // example, with 3 widgets, index 2 is passed to selectAction and the dialog is
                // dismissed. Index 3 calls nothing and leaves the dialog open.
                if (widgetSelectDialog.selectedIndex < widgetSelectDialog.widgetList.size()) {
                    widgetSelectDialog.selectAction.invoke(Integer.valueOf(widgetSelectDialog.selectedIndex));
                    widgetSelectDialog.dismiss();
                    break;
                }
                break;
        }
    }
}
