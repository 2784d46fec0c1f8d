/*
 * One click listener serves three screens and picks its behavior from the kind code given at
 * construction. Kind 0 steps through rewards on the barcode result page, and kind 1 shares a
 * level-up image from the level-up dialog. Any other value dismisses an invoice-sort popup. The
 * target is cast to the type its kind expects, so a mismatched pair throws a ClassCastException on
 * click.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.popup.InvoiceSortPopup
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.LevelUpDialogFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream

internal class NIQClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as NIQBarcodeResultFragment
                val viewModel = fragment.viewModel
                // position is advanced before the bounds check. For example, from position 0 with
                // 3 rewards, the first two clicks bind items 1 and 2, and the third click reaches
                // 3 and leaves the page.
                fragment.position += 1
                with(fragment) {
                    if (position < rewards.size) {
                        bindRewardItem()
                    } else {
                        // Refresh records and campaigns, then pop the scan step (inclusive) and
                        // this page, back to the campaign page that opened the scan.
                        viewModel.getMemberUploadRecords(true, requireActivity().application)
                        viewModel.getPNCampaignByInvoicePool(true)
                        viewModel.pendingFlag = true
                        NavHostFragment.findNavController(fragment)
                            .popBackStack(R.id.niqBarcodeHandInputFragment, true)
                    }
                }
            }
            1 -> {
                val fragment = target as LevelUpDialogFragment
                // Sharing needs both a context and the dialog's current state; if either is
                // missing, the click is ignored.
                if (fragment.context != null) {
                    val currentState = fragment.currentState
                    if (currentState != null) {
                        val memLevel = currentState.memLevelTitle
                        // Any exception while writing, building the URI or launching is caught and
                        // logged, and the click does nothing further.
                        try {
                            // The image always goes to the same name in the app cache, so each
                            // share overwrites the previous file.
                            val path =
                                "${fragment.requireContext().cacheDir.toString()}/MemberLevelUpShare.jpg"
                            val imageFile = File(path)
                            val outputStream = FileOutputStream(imageFile)
                            // binding!! throws if the dialog's view is gone; the catch below turns
                            // that into a logged no-op.
                            fragment.binding!!.shareLayout.apply {
                                // drawToBitmap snapshots the share layout and throws if that view
                                // has not been laid out; the copy is then written as a JPEG at
                                // quality 100.
                                val bitmap = Bitmap.createBitmap(clLevelUpShare.drawToBitmap())
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                outputStream.flush()
                                outputStream.close()
                                // The authority is the package name plus ".fileprovider". It must
                                // match a FileProvider declared for the app, or getUriForFile
                                // throws.
                                val uri = FileProvider.getUriForFile(
                                    fragment.requireContext(),
                                    fragment.requireContext().packageName + ".fileprovider",
                                    imageFile
                                )
                                // The invite template is filled in order with the level title, the
                                // user's invite code and the deep-link URL.
                                val message =
                                    fragment.resources.getString(R.string.share_level_invite_message)
                                        .format(
                                            memLevel,
                                            AppPrefs.getSlaveInviteCode(fragment.context),
                                            AppPrefs.getDeepLinkUrl(fragment.context)
                                        )

                                // The send intent carries both the image URI as the stream and the
                                // filled message as text.
                                val intent = Intent(Intent.ACTION_SEND).apply {
                                    this.type = "image/*"
                                    this.putExtra(Intent.EXTRA_STREAM, uri)
                                    this.putExtra(Intent.EXTRA_TEXT, message)
                                }

                                // The intent goes through a chooser with a fixed title, so the
                                // user picks the target app on every share.
                                fragment.requireContext().startActivity(
                                    Intent.createChooser(
                                        intent,
                                        "邀請好友"
                                    )
                                )
                            }
                        } catch (toStringIt: Exception) {
                            Log.e("NIQClickListener", "Sharing level-up image failed", toStringIt)
                        }
                    }
                }
            }
            else -> (target as InvoiceSortPopup).dismiss()
        }
    }
}
