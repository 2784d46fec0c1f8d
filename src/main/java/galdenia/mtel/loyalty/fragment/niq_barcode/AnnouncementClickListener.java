/*
 * Click handler for one announcement: it passes that announcement's ID to the fragment view
 * model's readNpAnnouncement.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.View;

import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final NIQBarcodeMainFragment fragment;
    public final GetAnnouncement announcement;

    public AnnouncementClickListener(NIQBarcodeMainFragment fragment, GetAnnouncement announcement) {
        this.fragment = fragment;
        this.announcement = announcement;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the fragment on each click rather than captured when the
        // listener is built.
        fragment.getViewModel().readNpAnnouncement(announcement.getAnnouncementId());
    }
}
