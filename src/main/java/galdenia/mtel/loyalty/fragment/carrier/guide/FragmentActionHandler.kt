/*
 * Serves as one callback type whose behavior is fixed by the actionType given at construction.
 * Action 0 logs an exit and finishes the carrier guide's activity. Action 1 fills a hand-input
 * invoice detail screen from an InvoiceDetailData. Any other value opens a card benefit page
 * through NotificationRouter. Each branch casts both the stored fragment and the argument to the
 * types that branch expects, so a mismatched pair fails with ClassCastException only when the
 * callback runs.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.HandInputInvoiceDetailFragment
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.WinningTutorialClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list.MyEcCardActivatedFragment
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import galdenia.mtel.loyalty.utils.NotificationRouter

/**
 * Callback shared by several fragments; [actionType] selects which action runs.
 */
class FragmentActionHandler(
    private val fragment: Fragment,
    private val actionType: Int // A discriminator to specify which action this handler performs.
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any value other than 0 or 1 takes the benefit branch.
        when (actionType) {
            0 -> { // Leave the carrier guide
                val castedFragment = fragment as CarrierGuideIntroFragment
                val v = p1 as View
                (castedFragment.activity as? CarrierGuideActivity)?.trackEvent("離開歸戶引導")
                castedFragment.activity?.finish()
            }
            1 -> { // Show the invoice details
                val castedFragment = fragment as HandInputInvoiceDetailFragment
                // A null argument leaves the invoice screen untouched.
                val data = p1 as InvoiceDetailData?
                if (data != null) {
                    val invoiceStr = Gson().toJson(data)
                    val b = castedFragment.binding
                    val tvInvoiceNumber = b.tvInvoiceNumber
                    val layoutInvoice = b.layoutInvoice.root
                    val tvInvoiceDate = b.tvInvoiceDate
                    val tvManual = b.tvManualInput
                    val thisView = b.layoutWinPrize.clInvoiceWinPrize
                    val tv_prize_ready_text = b.layoutWinPrize.text //中獎的文字
                    val tv_invoice_amount = b.tvInvoiceAmount
                    val llInvDetailContainer = b.llInvDetailContainer
                    tvInvoiceNumber.text = castedFragment.getString(R.string.details_of_invoice_title, data.invNum)
                    // Only the first ten characters of invTime are shown; a shorter string leaves
                    // the date text as it was.
                    if (data.invTime.length >= 10) tvInvoiceDate.text = castedFragment.getString(R.string.details_of_invoice_time, data.invTime.substring(0, 10))
                    // The manual-input label shows only for invoices that were not scanned.
                    tvManual.visibility = if (!data.isScan) View.VISIBLE else View.GONE
                    // The prize view shows for any nonzero prizeAmt, negative values included.
                    thisView.visibility = if (data.prizeAmt != 0) View.VISIBLE else View.GONE
                    tv_prize_ready_text.text = data.prizeWords
                    // The click listener is set even when the prize view is hidden.
                    thisView.setOnClickListener(WinningTutorialClickListener(castedFragment, data))
                    tv_invoice_amount.text = castedFragment.getString(R.string.details_of_invoice_amount, data.invAmt)
                    // Clearing first keeps repeated calls from stacking duplicate product rows.
                    llInvDetailContainer.removeAllViews()
                    // Only the first item is checked. If the list is empty, or the first item has
                    // a zero unitPrice and an empty productName, the whole product section is
                    // hidden, even if later items have data.
                    val invProduct = data.itemList.firstOrNull().takeIf { it != null && (it.unitPrice != 0 || it.productName.isNotEmpty()) }
                    if (invProduct != null) {
                        layoutInvoice.visibility = View.VISIBLE
                        layoutInvoice.setPadding(0, CommonUtils.dpToPx(13f).toInt(), 0, 0)

                        // Once the first item passes, every item gets a row, including later ones
                        // with no name or price.
                        for (i in 0 until data.itemList.size) {
                            val invProd = data.itemList[i]
                            // Inflated against the container for its layout params but not
                            // attached; it is added explicitly at the end of the loop.
                            val itemView = LayoutInflater.from(castedFragment.mContext)
                                .inflate(R.layout.invoice_product_item, castedFragment.binding.llInvDetailContainer, false)

                            val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
                            val tvItemPrice: TextView = itemView.findViewById(R.id.tvItemPrice)

                            tvItemName.text = invProd.productName
                            tvItemName.textSize = 13f
                            tvItemName.setTextColor(ContextCompat.getColor(tvItemName.context, R.color.textSecondary))
                            // The price is passed to the string resource as text, not as a number.
                            tvItemPrice.text = castedFragment.getString(R.string.qrScanPayment_winPrize_productPrice, invProd.unitPrice.toString())
                            tvItemPrice.textSize = 13f
                            tvItemPrice.setTextColor(ContextCompat.getColor(tvItemPrice.context, R.color.textSecondary))
                            // Each row gets 13dp of top and bottom padding, converted to pixels on
                            // every iteration.
                            itemView.setPadding(
                                0,
                                CommonUtils.dpToPx(13f).toInt(),
                                0,
                                CommonUtils.dpToPx(13f).toInt()
                            )
                            llInvDetailContainer.addView(itemView)
                        }
                    } else layoutInvoice.visibility = View.GONE
                }
            }
            else -> { // Open the benefit page of an activated card
                val castedFragment = fragment as MyEcCardActivatedFragment
                val data = p1 as MemberBenefitList
                val vipType = data.vipType
                val benefitId = data.benefitId
                val title = data.name

                // The benefit page opens through the same destination object that
                // NotificationRouter handles, with the card's vipType carried in inv_period and
                // its benefitId in act_id.
                val fcmDestination = FcmDestination()
                fcmDestination.page_no = "D70"
                fcmDestination.title = title
                fcmDestination.inv_period = vipType
                fcmDestination.act_id = benefitId
                // NotificationRouter needs an appContext before it can navigate; if that is null,
                // the callback throws IllegalStateException instead of navigating.
                if (NotificationRouter.appContext == null) {
                    throw IllegalStateException("TransferUtil is not initialized, call init(context) first.")
                }
                // The fragment's context is passed as is, so it is null if the fragment is
                // detached at click time.
                NotificationRouter.navigateFromFcmWithBundle(fcmDestination, castedFragment.context, null)
            }
        }
    }
}
