package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.home.ClearFieldClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.home.InvoiceLookupFunction
import galdenia.mtel.loyalty.fragment.tab_bar.home.NavigateClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceActionClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_detail.CardDetailClickHandler
import galdenia.mtel.loyalty.method.common.CommonUtils
import java.util.Calendar

/**
 * Lets the user pick a two-month bill period. The choice is reported through onPeriodSelected when
 * the dialog is dismissed.
 */
class InvoicePeriodDialog(mContext: Context) : BaseDialog(mContext, false) {
    var onPeriodSelected: InvoiceLookupFunction? = null
    @JvmField
    var selectedDate = ""
    var selectedPeriodLabel = ""
    val mContext = mContext
    // 連續掃到的傳統發票號碼，選擇期別後以此號碼查詢
    var scannedInvNum = ""
    fun setInvNum(invNum: String) { scannedInvNum = invNum }

    init {
        // 設定 dialog 寬度
        val width = CommonUtils.getScreenWidth(mContext) * 0.9
        inflateLayout(R.layout.dialog_date_options)
        setDialogSize(width, -2.0)

        layoutView!!.run {
            findViewById<TextView?>(R.id.optCurrentBill)?.apply {
                // Inserts two spaces after the fourth character. This throws if the formatted
                // label is shorter than four characters.
                text = StringBuilder(getPeriodLabel(0)).insert(4, "  ").toString()
                setOnClickListener(CardDetailClickHandler(this@InvoicePeriodDialog, 1))
            }
            findViewById<TextView?>(R.id.optLastPeriod)?.apply {
                text = StringBuilder(getPeriodLabel(1)).insert(4, "  ").toString()
                setOnClickListener(NavigateClickListener(this@InvoicePeriodDialog, 1))
            }
            findViewById<TextView?>(R.id.optTheDoublePeriod)?.apply {
                text = StringBuilder(getPeriodLabel(2)).insert(4, "  ").toString()
                setOnClickListener(SelectOptionClickListener(this@InvoicePeriodDialog))
            }
            findViewById<TextView?>(R.id.optTheTriplePeriod)?.apply {
                text = StringBuilder(getPeriodLabel(3)).insert(4, "  ").toString()
                setOnClickListener(ClearFieldClickListener(this@InvoicePeriodDialog, 1))
            }
            findViewById<TextView?>(R.id.optWithInvoice)?.apply {
                setOnClickListener(InvoiceActionClickListener(this@InvoicePeriodDialog, 1))
            }
            findViewById<ImageView?>(R.id.ivClose)?.apply {
                setOnClickListener(ClearInputClickListener(this@InvoicePeriodDialog))
            }
        }
    }

    /**
     * Shows which scanned invoice number the period is asked for.
     */
    fun setInvNum(invNum: String) {
        layoutView.findViewById<TextView?>(R.id.tv_period_inv_num)?.apply {
            text = mContext.getString(R.string.period_inv_num, invNum)
            visibility = android.view.View.VISIBLE
        }
    }

    /**
     * 計算每個期別的顯示字串，給使用者點選
     */
    fun getPeriodLabel(i: Int): String {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Converts to the Minguo year, for example 1912 becomes 1.
        val minguo = year - 1911
        val month = CommonUtils.getCurrentMonth()
        // Periods start on odd months, so month 4 maps to 3. The value stays odd, so after
        // subtracting 2 * i it is never 0.
        var currentBill = if (month % 2 == 0) month - 1 else month
        currentBill -= 2 * i

        // Example: month 2 with i = 1 gives 1 - 2 = -1, which becomes the previous year, 11 and
        // 12. With i up to 3 a single wrap is enough.
        val dates = if (currentBill < 0) arrayOf(
            minguo - 1,
            currentBill + 12,
            currentBill + 1 + 12
        ) else arrayOf(minguo, currentBill, currentBill + 1)
        return mContext.getString(R.string.period_value, *dates)
    }

    /**
     * Fires on every dismissal, including close, passing selectedDate as it currently stands.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true
        onPeriodSelected?.invoke(selectedDate)
    }

    companion object {
        /**
         * 回傳往前 delta 期（每期兩個月）的起始日期字串，格式為 yyyy-MM-01
         */
        @JvmStatic
        fun formatMonthOffset(delta: Int): String {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = CommonUtils.getCurrentMonth()
            var currentBill = if (month % 2 == 0) month - 1 else month
            currentBill -= 2 * delta

            // 處理跨年
            var offsetYear = year
            if (currentBill < 0) {
                offsetYear -= 1
                currentBill += 12
            }

            // Zero-pads single-digit months.
            return if (currentBill < 10) "$offsetYear-0$currentBill-01" else "$offsetYear-$currentBill-01"
        }
    }
}
