/*
 * When the announcement dialog is dismissed, reports the announcement as read through the
 * fragment's view model and clears the fragment's bannerAnimator reference.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement;

public final class AnnouncementDismissListener implements DialogInterface.OnDismissListener {
    public final NIQBarcodeMainFragment fragment;
    public final GetAnnouncement announcement;

    public AnnouncementDismissListener(NIQBarcodeMainFragment fragment, GetAnnouncement announcement) {
        this.fragment = fragment;
        this.announcement = announcement;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NIQBarcodeMainFragment fragment = this.fragment;
        fragment.getViewModel().readNpAnnouncement(announcement.getAnnouncementId());
        // The field is cleared after the read call, so bannerAnimator is null once this dialog
        // closes.
        fragment.bannerAnimator = null;
    }
}
