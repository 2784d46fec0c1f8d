package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

/**
 * Close button of the Hi-Life pincode dialog: like {@link DismissWindowClickListener} for
 * {@link BarcodeDialog}, the window's raised brightness is set back before the dialog goes.
 */
public final class HilifeDialogClickListener implements View.OnClickListener {

    public final BarcodeDialog2 dialog;

    public HilifeDialogClickListener(BarcodeDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExtensionKt.setWindowBrightness(dialog.getWindow(), false);
        dialog.dismiss();
    }
}
