/*
 * Confirm-dialog action that opens CorrectProductInfoDialogFragment for the upload record's
 * product campaign, then dismisses the confirm dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.os.Bundle;

import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;
import galdenia.mtel.loyalty.widgets.dialog.CorrectProductInfoDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CorrectProductDialogAction implements Function0<Unit> {
    public final UploadRecordData uploadRecord;
    public final NIQCompletionRecordFragment fragment;
    public final ConfirmDialog dialog;

    public CorrectProductDialogAction(UploadRecordData uploadRecord, NIQCompletionRecordFragment fragment, ConfirmDialog dialog) {
        this.uploadRecord = uploadRecord;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        int productCampaignId = this.uploadRecord.getProductCampaignId();
        CorrectProductInfoDialogFragment correctDialog = new CorrectProductInfoDialogFragment();
        Bundle bundle = new Bundle();
        // The campaign ID travels in the argument Bundle under PRODUCT_CAMPAIGN_ID, and is set
        // before show so the new dialog has it from creation.
        bundle.putInt("PRODUCT_CAMPAIGN_ID", productCampaignId);
        correctDialog.setArguments(bundle);
        // It is shown through the record fragment's child FragmentManager with the tag
        // CORRECT_PRODUCT_DIALOG, so the dialog belongs to that fragment.
        correctDialog.show(this.fragment.getChildFragmentManager(), "CORRECT_PRODUCT_DIALOG");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
