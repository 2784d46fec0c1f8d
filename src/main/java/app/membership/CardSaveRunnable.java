/*
 * Passes a captured card number from MemberBarcodeFragment to the next step. It fills the extras
 * bundle and maps mode to the fragment's cameraFacing value, which is then used as the barcode
 * symbology. Without a card under edit, it opens a new AnyActivity screen; with one, it returns
 * the updated card to the caller with RESULT_OK and finishes.
 */
package app.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.activity.AnyActivity;

public final class CardSaveRunnable implements Runnable {
    public final MemberBarcodeFragment fragment;
    public final String cardNo;
    public final Bundle extras;
    public final int mode;

    public CardSaveRunnable(MemberBarcodeFragment fragment, String cardNo, Bundle extras, int mode) {
        this.fragment = fragment;
        this.cardNo = cardNo;
        this.extras = extras;
        this.mode = mode;
    }

    @Override public final void run() {
        MemberBarcodeFragment f = fragment;
        String cardNo = this.cardNo;
        Bundle extras = this.extras;
        int mode = this.mode;

        // A null or empty number does nothing: the extras and cameraFacing stay untouched.
        if (cardNo == null || cardNo.isEmpty()) return;

        extras.putString("title","新增會員卡");
        // Modes 1 and 2 map to the same values, and 32 maps to 3. Any other mode leaves
        // cameraFacing as it was.
        switch (mode) {
            case 1: f.cameraFacing = 1; break;
            case 2: f.cameraFacing = 2; break;
            case 32: f.cameraFacing = 3; break;
        }

        // The custom entrance gets type 59 and no carrier. Otherwise the type is 57, and the
        // chosen symbology is written into addMemberCarrier first when one exists.
        if (f.entrance != null && f.entrance.equals("custom")) {
            extras.putInt("type", 59);
        } else {
            if (f.addMemberCarrier != null)
                f.addMemberCarrier.setBarcode_symbology(f.cameraFacing);
            extras.putInt("type", 57);
            extras.putParcelable("add_member_carrier", f.addMemberCarrier);
        }

        if (f.editMemberCarrier == null) {
            extras.putString("add_membership_card_no", cardNo);
            extras.putInt("barcode_symbology", f.cameraFacing);
            f.context.startActivity(new Intent(f.context, AnyActivity.class).putExtras(extras));
        } else {
            // The card travels back under edit_member_carrier, the key
            // AddCardFragment.onActivityResult reads.
            Intent returnIntent = new Intent();
            f.editMemberCarrier.setMemMembershipCardNo(cardNo);
            f.editMemberCarrier.setBarcodeSymbology(f.cameraFacing);
            extras.putParcelable("edit_member_carrier", f.editMemberCarrier);
            returnIntent.putExtras(extras);
            if (f.getActivity() != null) {
                f.getActivity().setResult(Activity.RESULT_OK, returnIntent);
                f.getActivity().finish();
            }
        }
    }
}
