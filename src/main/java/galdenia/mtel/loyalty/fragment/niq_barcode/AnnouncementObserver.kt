/*
 * Turns each non-null announcement from the view model into a MessageDialog and then clears it
 * from the view model. An announcement whose type is "second_review_approved" gets the approval
 * dialog, which is kept in the fragment's bannerAnimator. Any other type gets the progress dialog,
 * which is kept in progressAnimator. Each dialog is built only while its field is null, so a later
 * announcement for the same branch is dropped while one is held there. An empty title, content or
 * button text from the announcement falls back to a string resource.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import app.barcodedialog.MessageDialog
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel
import galdenia.mtel.loyalty.model.niq_barcode.GetAnnouncement

class AnnouncementObserver(
    private val niqBarcodeMainFragment: NIQBarcodeMainFragment,
    private val niqBarcodeViewModel: NIQBarcodeViewModel
) : (GetAnnouncement?) -> Unit {
    override fun invoke (announcement: GetAnnouncement?) {
        // Null is ignored. Null is also the value written back at the end, so that clear does not
        // open a second dialog.
        announcement?.let { unwrappedAnnouncement ->
            val isComplete = unwrappedAnnouncement.announcementType == "second_review_approved"
            if (isComplete) {
                // With no context, as when the fragment is detached, nothing is shown, but the
                // announcement is still cleared below.
                niqBarcodeMainFragment.context?.let { context ->
                    if (niqBarcodeMainFragment.bannerAnimator == null) {
                        val dialog = MessageDialog(context).apply {
                            setImageUrl(unwrappedAnnouncement.imageUrl, R.drawable.img_monster_female)
                            // ifEmpty keeps a server title such as "Done" and replaces an empty
                            // one with the resource string.
                            setTitle(unwrappedAnnouncement.title.ifEmpty {
                                context.getString(R.string.niq_barcode_announcement_title)
                            })
                            setDescription(unwrappedAnnouncement.content.ifEmpty {
                                context.getString(R.string.niq_barcode_announcement_desc)
                            })
                            setSecondaryButton(
                                btnText = unwrappedAnnouncement.buttonConf.buttonText.ifEmpty {
                                    context.getString(R.string.niq_barcode_announcement_open_viva_voice)
                                },
                                listener = AnnouncementClickListener(niqBarcodeMainFragment, unwrappedAnnouncement)
                            )
                            // Only this branch adds a primary close button, and it has no listener
                            // of its own.
                            setPrimaryButton(niqBarcodeMainFragment.getString(R.string.close), null)
                            interactive = false
                        }
                        // Stored before show(), so the field is non-null as soon as the dialog
                        // exists.
                        niqBarcodeMainFragment.bannerAnimator = dialog
                        dialog.setOnDismissListener(
                            AnnouncementDismissListener(niqBarcodeMainFragment, unwrappedAnnouncement)
                        )
                        dialog.show()
                    }
                }
            } else {
                niqBarcodeMainFragment.context?.let { context ->
                    if (niqBarcodeMainFragment.progressAnimator == null) {
                        val dialog = MessageDialog(context)
                        dialog.setImageUrl(unwrappedAnnouncement.imageUrl, R.drawable.img_pet_collection_summary)
                        dialog.setTitle(unwrappedAnnouncement.title.ifEmpty {
                            context.getString(R.string.niq_barcode_banner_title)
                        })
                        dialog.setDescription(unwrappedAnnouncement.content.ifEmpty {
                            context.getString(R.string.niq_barcode_banner_desc)
                        })
                        dialog.setSecondaryButton(
                            btnText = unwrappedAnnouncement.buttonConf.buttonText.ifEmpty {
                                context.getString(R.string.niq_barcode_banner_close_button)
                            },
                            listener = AnnouncementClickListener(niqBarcodeMainFragment, unwrappedAnnouncement)
                        )
                        // Unlike the approval branch, dismissal goes to
                        // MainFragmentDismissListener rather than AnnouncementDismissListener.
                        dialog.setOnDismissListener(MainFragmentDismissListener(niqBarcodeMainFragment))
                        dialog.interactive = false
                        niqBarcodeMainFragment.progressAnimator = dialog
                        dialog.show()
                    }
                }
            }
            // Cleared for every non-null announcement, whether or not a dialog was shown.
            niqBarcodeViewModel.announcement.value = null
        }
    }
}
