/*
 * Handles a click on an upload record, with kind choosing the host screen. Kind 0 branches on the
 * record's review status: 0 shows an under-review dialog, 1 starts AnyActivity with a title and
 * type extra, and 2 shows a failure dialog whose cancel button offers product correction. Any
 * other kind ignores the argument and turns on the explore list's loading state. Each path returns
 * Unit.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.actlist.ExploreActListFragment
import galdenia.mtel.loyalty.model.niq_barcode.UploadRecordData
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog

/** 上傳紀錄點擊：[kind]=0 NIQ 完成紀錄；其他為探索活動列表。 */
class UploadRecordHandler(val fragment: Fragment, val kind: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val frag = fragment as NIQCompletionRecordFragment
                val record = p1 as UploadRecordData
                // Statuses outside 0 to 2 fall through and show nothing.
                when (record.reviewStatus) {
                    0 -> {
                        val title = frag.getString(R.string.niq_record_reviewing_title)
                        val content = frag.getString(R.string.niq_record_reviewing_content)
                        val ctx: Context? = frag.context
                        // A null context means the fragment is not attached, so no dialog is
                        // built.
                        if (ctx != null) {
                            val dialog = ConfirmDialog(ctx, 0.9)
                            dialog.setTitle(title)
                            dialog.setContent(content)
                            dialog.setOkButton(frag.getString(R.string.niq_record_ok), DialogDismissOrBadgesAction(dialog, 0))
                            dialog.show()
                        }
                    }
                    1 -> {
                        val ctx2 = frag.context
                        if (ctx2 != null) {
                            // Both extras go into one Bundle attached to an explicit AnyActivity
                            // intent.
                            val extras = Bundle().apply {
                                putString("title", frag.getString(R.string.lost_page_title_d32))
                                putInt("type", 4)
                            }
                            frag.startActivity(Intent(ctx2, AnyActivity::class.java).putExtras(extras))
                        }
                    }
                 // Each status branch checks context separately, since it is read fresh at click
                 // time.
                 2 -> {
                        val ctx3 = frag.context
                        if (ctx3 != null) {
                            val dialog2 = ConfirmDialog(ctx3, 0.9)
                            dialog2.setTitle(frag.getString(R.string.niq_record_failed_title))
                            dialog2.setContent(frag. getString(R.string.niq_record_failed_content))
                            dialog2.setOkButton(frag.getString(R.string.niq_record_ok), DialogDismissAction(dialog2))
                            // The cancel slot carries the correct-product action, which receives
                            // the record, fragment and dialog.
                            dialog2.setCancelButton(
                                frag. getString(R.string.niq_record_correct_product),
                                CorrectProductDialogAction(record, frag, dialog2)
                            )
                            dialog2.show()
                        }
                    }
                }
                return Unit
            }
            else -> {
                val frag = fragment as ExploreActListFragment
                // The clicked record is not used on this path.
                frag.setLoading(true)
                return Unit
            }
        }
    }
}
