/*
 * Fills the invoice detail screen from one InvoiceDetailData each time it is invoked. It writes
 * text into the fragment's binding and shows or hides each row by whether its field is empty or by
 * fragment.invoiceSource. It picks the status badge's icon, colours and tap guide from invStatus
 * and the donation flags, then builds the bonus notice, prize banner, purchase rows and
 * completed-activity rows. Depending on status and source, it also launches fetches on the
 * fragment's viewModel in the lifecycle scope. It can also ask the fragment to show a verify state
 * or the choice popup's edit layout.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideDialogHandler
import galdenia.mtel.loyalty.fragment.carrier.guide.GuideSubmitHandler
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_invoice_detail.InvoiceDetailData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class InvoiceDetailBinder(private val fragment: InvoiceDetailFragment) : (InvoiceDetailData?) -> Unit {
    override fun invoke(invoice: InvoiceDetailData?) {
        // The parameter is shadowed by a non-null copy. A null detail returns at once and leaves
        // whatever an earlier bind wrote.
        val invoice=invoice?:return
        val context=fragment.context
        //基本資訊
        fragment.binding.run{
            val tvManualInputHint = tvManualInput
            val tvBuyerBanTag = tvBuyerBanTag
            val tvInvBuyerBan = tvInvBuyerBan

            //手動輸入字樣
            tvManualInputHint.visibility = fragment.invoiceSource.takeIf { it == 1 && !invoice.isScan }?.let { View.VISIBLE } ?: View.GONE

            //買受人統編
            if(invoice.isValidBuyerBan()){
                // These views are only ever made visible here. When the buyer ban is not valid,
                // nothing in this binder hides them, so they keep their current visibility.
                // Tapping the tag opens GuideDialogHandler with 2.
                tvInvBuyerBan.text= fragment.getString(R.string.invoice_buyer_ban, invoice.buyerBan)
                tvBuyerBanTag.visibility=View.VISIBLE
                tvBuyerBanTag.setOnSafeClick { GuideDialogHandler(fragment,2)(it) }
                tvInvBuyerBan.visibility=View.VISIBLE
            }

            //發票號碼
            tvInvNum.text= fragment.getString(R.string.invoice_number,invoice.invNum)

            //發票號碼提示
            tvInvTypeHint.apply{
                // Source 3 gets the envelope wording and every other source the mobile wording.
                // The hint itself is visible only for sources 1 and 3.
                text= fragment.getString( if (fragment.invoiceSource==3) R.string.invoice_type_envelope else R.string.invoice_type_mobile)
                val showHint=fragment.invoiceSource.takeIf { it==3  || it==1}?.let {true }?:false
                visibility=if(showHint) View.VISIBLE else View.GONE
            }
            //隨機碼
            tvRandomNumber.apply{
                // The first format argument is a full-width space. The row is hidden for source 3
                // and visible for every other source, even when the random number is empty.
                text= fragment.getString(R.string.invoice_random_num,"　",invoice.randomNumber)
                visibility=fragment.invoiceSource.takeIf { it==3 }?.let { View.GONE }?:View.VISIBLE
            }

            //發票日期
            val invTime = invoice.invTime
            // A null or empty invTime gives an empty string, which hides the date row below.
            val formattedInvTime = if (invTime.isNullOrEmpty()) {
                ""
            } else {
                // The patterns go from longest to shortest. SimpleDateFormat.parse(String) accepts
                // text that only starts with a match, so trying the date-only pattern first would
                // also match a timed value and lose its time.
                val inputFormats = listOf(
                    "yyyy/MM/dd HH:mm:ss",
                    "yyyy/MM/dd HH:mm",
                    "yyyy/MM/dd HH",
                    "yyyy/MM/dd"
                ).map { pattern ->
                    SimpleDateFormat(pattern, Locale.getDefault())
                }
                val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

                // 遍歷可能的格式，嘗試解析和格式化日期
                var parsedDate: Date? = null
                // The loop stops at the first pattern that parses. Each failure throws
                // ParseException, which is swallowed so the next pattern is tried; if every
                // pattern fails, parsedDate stays null.
                for (inputFormat in inputFormats) {
                    try {
                        parsedDate = inputFormat.parse(invTime)
                        break // 解析成功，跳出循環
                    } catch (e: ParseException) {
                        // 解析失敗，繼續嘗試下一個格式
                    }
                }
                //如果完全解析失敗，返回空字串
                parsedDate?.let {
                    // A time of 00:00 covers both a value parsed only to the day and a real
                    // midnight, and either is shown as the date alone. A time of 14:05 shows as
                    // the date followed by 14:05.
                    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val formattedTime = timeFormat.format(it)
                    if (formattedTime == "00:00") {
                        dateFormat.format(it)
                    } else {
                        outputFormat.format(it)
                    }
                }?: ""
            }
            tvInvDate.apply {
                text= fragment.getString(R.string.invoice_date,formattedInvTime)
                // The row is shown only when formatting produced text, so an unparseable invTime
                // hides it just like an empty one.
                visibility=formattedInvTime.isNotEmpty().takeIf { it }?.let { View.VISIBLE }?:View.GONE
            }
            // 驗證日期
            tvVerifiedTime.apply{
                // This row and the next three follow the same rule: the text is always set, and
                // the row is visible only when its field is non-empty.
                text= fragment.getString(R.string.invoice_verified_time,invoice.verifiedTime)
                visibility=invoice.verifiedTime.isNotEmpty().takeIf { it }?.let { View.VISIBLE }?:View.GONE
            }
            // 店家名稱
            tvSellerName.apply{
                text= fragment.getString(R.string.invoice_seller_name,invoice.sellerName)
                visibility=invoice.sellerName.isNotEmpty().takeIf { it }?.let { View.VISIBLE }?:View.GONE
            }
            // 手機條碼
            tvMobileBarcode.apply{
                text= fragment.getString(R.string.invoice_mobile_barcode,invoice.mobileBarcode)
                visibility=invoice.mobileBarcode.isNotEmpty().takeIf { it }?.let { View.VISIBLE }?:View.GONE
            }
            //載具名稱
            tvCarrierName.apply{
                text= fragment.getString(R.string.invoice_carrier_name,invoice.carrierName)
                visibility=invoice.carrierName.isNotEmpty().takeIf { it }?.let { View.VISIBLE }?:View.GONE
            }

            //狀態顯示
            tvInvStatus.run {
                // These are the badge defaults: black text, the not-exchange background, no icon,
                // empty text and no tap guide. A status outside 1 to 5 keeps all of them and shows
                // an empty badge.
                var shouldSetTouchListener = false
                var drawable: Drawable? = null
                var statusText = ""
                var textColorId = R.color.black
                var backgroundResId = R.drawable.shape_invoice_not_exchange
                when(invoice.invStatus){
                    1->{
                        drawable=context.getDrawable(R.drawable.ic_wait_verify)
                        statusText=fragment.getString(R.string.invoice_status_wait_verify)
                        // Only source 1 does the extra work for a pending invoice. Other sources
                        // get just the wait-verify icon and text.
                        if(fragment.invoiceSource==1){
                            // Runs on every bind of a pending invoice from source 1, so each
                            // rebind requests the QR-code detail again.
                            // The fetch suspends, so it runs in the fragment's lifecycle scope.
                            fragment.lifecycleScope.launch {
                            fragment.viewModel.fetchEInvQrCodeDetailAndSendQueue(
                                context,
                                invoice.mobileBarcode,
                                invoice.invNum,
                                invoice.invPeriod,
                                invoice.randomNumber,
                                invoice.invId,
                                invoice.invDate
                            )
                            }
                            // A pending invoice without a valid buyer ban gets TYPE_A. One with a
                            // valid ban skips TYPE_A and gets TYPE_B after the switch.
                            if(!invoice.isValidBuyerBan()){
                                fragment.showVerifyStatus(InvoiceDetailFragment.Companion.InvVerifyStatusType.TYPE_A)
                            }
                            // choicePopup is nullable, so when there is no popup the edit layout
                            // is skipped without error.
                            if(!invoice.isScan){
                                fragment.choicePopup?.showEditLayout()
                            }
                        }
                    }
                    2->{
                        // The problem-feedback layout is shown only for a not-win invoice that has
                        // purchase items. No other status touches it.
                        layoutInvProblemFeedback.visibility=if(invoice.itemList.isNotEmpty()) View.VISIBLE else View.GONE
                        drawable=context.getDrawable(R.drawable.ic_not_win)
                        statusText=fragment.getString(R.string.invoice_status_not_win)
                        textColorId=R.color.dark_gray
                        backgroundResId=R.drawable.shape_invoice_not_win
                    }
                    3,4->{
                        // Statuses 3 and 4 share one branch. For source 1, a non-scanned invoice
                        // opens the edit layout and gets TYPE_D2, while a scanned one gets TYPE_D.
                        // Other sources only change the badge.
                        if(fragment.invoiceSource==1){
                            if(!invoice.isScan){
                                fragment.choicePopup?.showEditLayout()
                                fragment.showVerifyStatus(InvoiceDetailFragment.Companion.InvVerifyStatusType.TYPE_D2)
                            }else{
                                fragment.showVerifyStatus(InvoiceDetailFragment.Companion.InvVerifyStatusType.TYPE_D)
                            }
                        }
                        drawable=context.getDrawable(R.drawable.ic_purple_question_mark)
                        statusText=fragment.getString(R.string.invoice_status_not_exchange)
                    }
                    5->{
                        drawable=context.getDrawable(R.drawable.ic_purple_question_mark)
                        statusText=fragment.getString(R.string.invoice_status_win)
                        // Winning is one of only two cases that attach the submit guide to the
                        // badge; a donated invoice is the other.
                        shouldSetTouchListener=true
                    }
                }

                /** 捐贈狀態確認 */
                if(invoice.isValidBuyerBan()) {
                    //統編發票
                    fragment.showVerifyStatus(InvoiceDetailFragment.Companion.InvVerifyStatusType.TYPE_B)
                }
                // The buyer-ban check above runs after the status switch. So when the ban is
                // valid, TYPE_B is the last verify type passed, after any A, D or D2. The donate
                // option is only ever made visible here, never hidden.
                if(invoice.canDonate){
                    fragment.choicePopup?.binding?.llDonate?.visibility=View.VISIBLE
                }
                // Being donated overrides whatever the status chose: it replaces the icon, text,
                // text colour and background, and enables the guide tap.
                if(invoice.isDonated){
                    drawable=context.getDrawable(R.drawable.ic_donated)
                    statusText=fragment.getString(R.string.invoice_status_donated)
                    textColorId=R.color.light_black
                    backgroundResId=R.drawable.shape_invoice_donated
                    shouldSetTouchListener=true
                }

                //background
                setBackgroundResource(backgroundResId)

                // setCompoundDrawables draws a drawable only within the bounds already set on it,
                // so the icon is sized to a 14 dp square first. A null drawable leaves the badge
                // with no icon.
                val size_14_dp= 14.dpToPx()
                drawable?.setBounds(0, 0, size_14_dp, size_14_dp)
                setCompoundDrawables(drawable,null,null,null)
                setTextColor(ContextCompat.getColor(this.context, textColorId))
                text=statusText

                // The listener is only attached, never cleared, by this binder.
                if(shouldSetTouchListener){
                    setOnSafeClick { GuideSubmitHandler(fragment,2)(it) }
                }
                // The badge is made visible on every bind, whatever the status.
                visibility=View.VISIBLE
            }

            // 參與優惠
            val invBonusStatus=invoice.carrierInvBonusStatus

            with(layoutInvNotice){
                // A bonus status of 0 hides the notice. createTime is still written before the
                // early return.
                visibility=if(invBonusStatus==0) View.GONE else View.VISIBLE
                tvCreateTime.text=fragment.getString(R.string.invoice_date_bonus, invoice.createTime)
                // return@with leaves only this block, so binding goes on with the prize banner and
                // the rest.
                if(invBonusStatus==0) return@with
                var bonusText=""
                var bonusImgResId=0
                when(invBonusStatus){
                    1-> {
                        bonusText=fragment.getString(R.string.invoice_bonus_success)
                        bonusImgResId=R.drawable.ic_bai_yellow
                    }
                    2-> {
                        bonusText=fragment.getString(R.string.invoice_bonus_processing)
                        bonusImgResId=R.drawable.ic_bai_yellow
                    }
                    3-> {
                        // Status 3 replaces the create-time line with the visited time. The rate
                        // and the rate times carrierInvCoin are printed with ".0" removed, so a
                        // whole-number product prints without a decimal. For example, a fractional
                        // rate of 1.5 with 10 coins prints "1.5" and "15".
                        tvCreateTime.text=fragment.getString(R.string.invoice_success_time, invoice.carrierBonusVisitedTime)
                        bonusText=fragment.getString(
                            R.string.invoice_get_bonus,
                            invoice.carrierInvBonusRate.toString().replace(".0",""),
                            (invoice.carrierInvBonusRate*invoice.carrierInvCoin).toString().replace(".0","")
                        )
                        bonusImgResId=R.drawable.ic_red_gift
                    }
                    4-> {
                        bonusText=fragment.getString(R.string.invoice_bonus_user_isnt)
                        bonusImgResId=R.drawable.ic_bai_orange
                    }
                    5-> {
                        bonusText=fragment.getString(R.string.invoice_bonus_invoice_bonus_isnt)
                        bonusImgResId=R.drawable.ic_bai_right
                    }
                    6-> {
                        bonusText=fragment.getString(R.string.invoice_bonus_failure)
                        bonusImgResId=R.drawable.ic_bai_close
                    }
                }
                ivBonus.setImageDrawable(context.getDrawable(bonusImgResId))
                tvBonusText.text=bonusText
            }


            // 中獎提示
            with(winPrizeBinding){
                // The banner is visible only when prizeAmt is non-zero. The click listener is set
                // either way.
                clInvoiceWinPrize.visibility=if(invoice.prizeAmt!=0) View.VISIBLE else View.GONE
                text.text=invoice.prizeWords
                clInvoiceWinPrize.setOnClickListener(WinningTutorialClickListener2(fragment,invoice))
            }


            // 消費金額
            tvInvAmount.text=fragment.getString(R.string.invoice_total_price,invoice.invAmt)

            // 消費清單
            if(invoice.itemList.isNotEmpty()) {
                layoutItemList.removeAllViews() // 情況防呆

                // Rows are added only when the list is non-empty. The container is emptied just
                // before this, so a second bind does not repeat the rows.
                val inflater = LayoutInflater.from(context)
                for (i in 0 until invoice.itemList.size) {
                    val item=invoice.itemList[i]

                    // The row is inflated with a null parent, so the root's layout_ attributes in
                    // the XML are not applied. The row takes layoutItemList's default params when
                    // it is added.
                    val view = inflater.inflate(R.layout.item_invoice_purchase_list, null, false)

                    val tvProductName=view.findViewById<TextView>(R.id.tvProductName)
                    val tvQty=view.findViewById<TextView>(R.id.tvQty)
                    val tvPrice=view.findViewById<TextView>(R.id.tvPrice)


                    // Items with a non-zero actId use the highlight colour, and all others use the
                    // shadow colour. The same colour goes to the name, quantity and price.
                    val colorId = if(item.actId != 0)
                        R.color.highlight
                    else
                        R.color.shadow

                    tvProductName.text=item.productName
                    tvProductName.textSize = 13f
                    tvProductName.setTextColor(ContextCompat.getColor(tvProductName.context, colorId))
                    tvProductName.setOnClickListener(ToggleLinesClickListener(tvProductName, 0))

                    tvQty.text=item.quantity.toString()
                    tvQty.textSize = 13f
                    tvQty.setTextColor(ContextCompat.getColor(tvQty.context, colorId))

                    tvPrice.text=fragment.getString(R.string.invoice_product_price,"${item.amount}")
                    tvPrice.textSize = 13f
                    tvPrice.setTextColor(ContextCompat.getColor(tvPrice.context, colorId))

                    // Odd indexes (the second, fourth and so on) turn white, while even ones keep
                    // the inflated background, which gives alternating stripes.
                    if(i%2==1) view.setBackgroundColor(Color.WHITE)

                    // This sets 13 dp of top and bottom padding in code. It replaces the layout's
                    // own padding and sets left and right padding to 0.
                    view.setPadding(0,CommonUtils.dpToPx(13f).toInt(),0,CommonUtils.dpToPx(13f).toInt())

                    layoutItemList.addView(view)
                }
            }
            //沒有消費清單
            else{
                // With no items, the empty-list view is hidden. Only source 3 shows the waiting
                // hint and requests the detail. The item container is not cleared on this path.
                emptyListBinding.root.visibility=View.GONE
                if(fragment.invoiceSource == 3){
                    layoutDetailWaitingHint.visibility=View.VISIBLE

                    val mobileBarcode = invoice.mobileBarcode
                    // The invoice number comes from the fragment, not from invoice.invNum.
                    val invoiceNumber= fragment.invoiceNumber

                    // Only the full pattern with seconds parses here. A ParseException gives an
                    // empty date, which is still sent to the fetch.
                    val outputFormat = SimpleDateFormat("yyyy/MM/dd",)
                    val invoiceDate = invoice.invTime.run {
                        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                        try {
                            val date = sdf.parse(this)
                            outputFormat.format(date)
                        } catch (e: ParseException) {
                            ""
                        }
                    }

                    val invoiceSellerName=invoice.sellerName
                    // The total is sent as the string form of invAmt.
                    val invoiceTotal=invoice.invAmt.toString()
                    // The fetch suspends, so it runs in the fragment's lifecycle scope.
                    fragment.lifecycleScope.launch {
                    fragment.viewModel.fetchEInvDetailAndSendQueue(
                        context,
                        mobileBarcode,
                        invoiceNumber,
                        invoiceDate,
                        invoiceSellerName,
                        invoiceTotal
                    )
                    }
                }
            }

            // 已完成任務
            if(invoice.actList.isNotEmpty()){
                // The container is cleared before rows are added, so rebinding with activities
                // does not duplicate them.
                layoutActList.removeAllViews()
                layoutMissionComplete.visibility= View.VISIBLE
                for(act in invoice.actList) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.item_invoice_act, null, false)
                    view.findViewById<TextView>(R.id.tv_act_name).text=act.actName
                    layoutActList.addView(view)
                }
            }
            // A detail without activities hides the section an earlier bind showed.
            else layoutMissionComplete.visibility= View.GONE
        }
    }
}
