/*
 * Dialog button handler: whichever button is clicked, it calls exitApp on a newly created
 * InvoiceMonsterApplication.
 */
package galdenia.mtel.loyalty.method.common;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        new InvoiceMonsterApplication().exitApp();
    }
}
