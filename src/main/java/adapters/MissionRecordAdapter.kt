/*
 * Renders paged mission records as cards and compares items with MissionRecordDiffCallback. Each
 * bind chooses a stamp icon from the award type and redeem mode, and an optional watermark icon.
 * It shows or hides each info text by whether it is empty and wires the go button to a
 * MissionClickListener that calls back into this adapter's itemClickListener. The title may hold
 * one <color>...</color> pair, whose inner text is drawn in PoloBlue with the tags removed.
 */
package adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import galdenia.mtel.loyalty.R
import app.databinding.MissionRecordItemBinding

import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionRecordFragment.RecordActions
import galdenia.mtel.loyalty.model.explore.MissionRecordInfo

class MissionRecordAdapter(onItemClickEvent: RecordActions) :
    PagingDataAdapter<MissionRecordInfo, MissionRecordAdapter.MissionRecordViewHolder>(MissionRecordDiffCallback()) {

    class MissionRecordViewHolder(val binding: MissionRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Read by every MissionClickListener made here for openRedeemPage, refreshMemberCoin and the
     * host activity.
     */
    val itemClickListener: RecordActions = onItemClickEvent

    override fun onBindViewHolder(holder: MissionRecordViewHolder, position: Int) {
        val context = holder.itemView.context

        // PagingDataAdapter returns null for a placeholder that is not loaded yet; such a row is
        // left showing whatever it was last bound to.
        val missionRecord: MissionRecordInfo = getItem(position) ?: return

        with(holder.binding) {
            this.ivStamp.setImageResource(getAwardTypeDrawable(missionRecord))

            // A null watermark becomes an empty string and maps to 0, and the view is hidden on
            // the next line. A non-empty unknown value such as pending also maps to 0 but leaves
            // the view visible.
            this.ivWaterMask.setImageResource(getWatermarkDrawable(missionRecord.watermark ?: ""))
            this.ivWaterMask.visibility = if(missionRecord.watermark.isNullOrEmpty())
                View.GONE else View.VISIBLE

            // Visibility and text are both set on every bind because holders are recycled;
            // otherwise a record without issuedInfo would keep the text of an earlier record.
            this.tvTurn.visibility = if(missionRecord.issuedInfo.isNullOrEmpty())
                View.GONE else View.VISIBLE
            this.tvTurn.text  = missionRecord.issuedInfo ?: ""

            this.tvTimes.visibility = if(missionRecord.eventInfo.isNullOrEmpty())
                View.GONE else View.VISIBLE
            this.tvTimes.text = missionRecord.eventInfo ?: ""

            this.tvState.visibility = if(missionRecord.statusDesc.isNullOrEmpty())
                View.GONE else View.VISIBLE
            this.tvState.text = missionRecord.statusDesc ?: ""

            // isShowClickBtn only controls visibility; the click listener below is attached
            // whether or not the button is shown.
            this.btGo.visibility = if(missionRecord.isShowClickBtn())
                View.VISIBLE else View.GONE

            // Each bind makes a new listener that captures this record, so a recycled button acts
            // on the record it now shows.
            btGo.setOnSafeClick(MissionClickListener(missionRecord, this@MissionRecordAdapter))

            val title = missionRecord.title ?: ""
            // Only the first <color> and the first </color> are used. For example, Get
            // <color>3</color> coins becomes Get 3 coins, with the span covering indices 4 to 5.
            val endTagIndex = title.indexOf("</color>")
            var spanText = SpannableStringBuilder()
            var startTagIndex = title.indexOf("<color>")
            // When a tag is missing or </color> comes before <color>, the title is shown as it is,
            // tags included.
            if(startTagIndex >=0 && endTagIndex > startTagIndex) {
                val prevStr = title.substring(0, startTagIndex)
                val coloredText = title.substring(startTagIndex + "<color>".length, endTagIndex)
                val postStr = title.substring(endTagIndex + "</color>".length)
                spanText.append(prevStr)
                spanText.append(coloredText)
                spanText.append(postStr)
                // The span runs from the end of the text before the tag to the end of the colored
                // text; EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                // either edge.
                spanText.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.PoloBlue)
                    ), prevStr.length, prevStr.length + coloredText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else {
                spanText = SpannableStringBuilder(title)
            }
            this.tvTitle.text = spanText
        }
    }

    // 依獎項類型取得圖示
    private fun getAwardTypeDrawable(missionRecord: MissionRecordInfo): Int {
        // Lottery is checked on either field first, in the same order as in MissionClickListener,
        // so lottery records always get the lottery stamp.
        if (missionRecord.awardType == "lottery" || missionRecord.redeemMode == "lottery") {
            return R.drawable.ic_record_lottery
        }
        return when (missionRecord.awardType) {
            "blessing_card", "memory", "postcard" -> R.drawable.ic_record_collection
            "coin" -> R.drawable.ic_record_coin
            "voucher" -> if (missionRecord.redeemMode == "egg")
                R.drawable.ic_record_egg else R.drawable.ic_record_voucher
            "coinObtainLater" -> R.drawable.ic_record_coin_obtain_later
            "magic_fruit" -> R.drawable.ic_record_magic_fruit
            "background_set" -> R.drawable.ic_record_background_set
            else -> R.drawable.ic_record_default
        }
    }

    // 依浮水印狀態取得圖示, 無對應時為 0
    private fun getWatermarkDrawable(watermark: String): Int {
        // Maps each watermark state to its icon; an unknown state returns 0, which the caller
        // passes on to setImageResource.
        return when (watermark) {
            "expired" -> R.drawable.ic_watermark_expired
            "filled" -> R.drawable.ic_watermark_filled
            "redeemed" -> R.drawable.ic_watermark_redeemed
            "drawn" -> R.drawable.ic_watermark_drawn
            "invalid" -> R.drawable.ic_watermark_invalid
            else -> 0
        }
    }

    /**
     * Looks up eight required children in order, moving missingId forward before each lookup so
     * the exception names the first one absent. For example, a layout with iv_stamp, iv_water_mask
     * and tv_desc but no tv_state reports tv_state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionRecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mission_record_item, parent, false)
        // The id of the first required child that is missing from the layout
        var missingId = R.id.iv_stamp
        val ivStamp = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_stamp)
        if (ivStamp != null) {
            missingId = R.id.iv_water_mask
            val ivWaterMask = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_water_mask)
            if (ivWaterMask != null) {
                missingId = R.id.tv_desc
                val tvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                if (tvDesc != null) {
                    missingId = R.id.tv_state
                    val tvState = ViewBindings.findChildViewById<TextView>(view, R.id.tv_state)
                    if (tvState != null) {
                        missingId = R.id.tv_times
                        val tvTimes = ViewBindings.findChildViewById<TextView>(view, R.id.tv_times)
                        if (tvTimes != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                            if (tvTitle != null) {
                                missingId = R.id.tv_turn
                                val tvTurn = ViewBindings.findChildViewById<TextView>(view, R.id.tv_turn)
                                if (tvTurn != null) {
                                    missingId = R.id.bt_go
                                    val btGo = ViewBindings.findChildViewById<View>(view, R.id.bt_go)
                                    if (btGo != null) {
                                        // The root must be a LinearLayout; any other root type
                                        // throws ClassCastException.
                                        val layout = view as LinearLayout
                                        val binding = MissionRecordItemBinding(layout, ivStamp, ivWaterMask,
                                            tvDesc, tvState, tvTimes, tvTitle, tvTurn, btGo)
                                        return MissionRecordViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
