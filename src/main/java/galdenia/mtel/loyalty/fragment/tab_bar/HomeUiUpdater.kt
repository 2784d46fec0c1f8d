/*
 * Applies one of three kinds of value. A special-event list is bound to the home screen's two
 * event slots and their bubbles. Monster info fills the monster switch screen. For any other kind,
 * an offline hand-entered QR invoice record is inserted through the DAO's insert adapter on the
 * connection passed in. Each branch casts its stored objects and argument to fixed types, and the
 * first two kinds skip a null argument.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.sqlite.SQLiteConnection
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setClickableSpan
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSettingViewModel
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchFragment
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.home.SpecialEventListInfo
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo
import java.util.Objects
import einvoice.sync.OfflineHandQrCodeInvRecord
import einvoice.sync.OfflineQrCodeInvDao_Impl

/**
 * kind 0 expects (HomeViewModel, NewHomeFragment); kind 1 expects (MonsterSwitchFragment,
 * MonsterSettingViewModel); any other kind expects (OfflineQrCodeInvDao_Impl,
 * OfflineHandQrCodeInvRecord) with a SQLiteConnection argument.
 */
class HomeUiUpdater(
    private val kind: Int,
    private val first: Any,
    private val second: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 設定特殊活動與活動泡泡，泡泡未關閉過則顯示，最後清空 mutableSpecialEventList
                val viewModel = first as HomeViewModel
                val fragment = second as NewHomeFragment
                (p1 as SpecialEventListInfo?)?.let { result ->
                    if (result.eventList.isNotEmpty()) {
                        val specialEventList = result.eventList
                        val binding = fragment.binding
                        // The first event fills the first slot. Its bubble in innerBindingTwo is
                        // set up only when the event has a description.
                        fragment.bindSpecialEvent(binding.llHomeActFirst, specialEventList.first())
                        specialEventList
                            .first()
                            .let {
                                binding.innerBindingTwo.apply {
                                    if (it.desc.isNotEmpty()) {
                                        text.text = it.getFormatDescContent()
                                        val eventIds = AppPrefs.getHomeSpecialBubbleIds(fragment.hostActivity)
                                        Objects.toString(eventIds)
                                        // The bubble shows only if this event's id is absent from
                                        // the ids stored in AppPrefs. An id recorded there keeps
                                        // the bubble hidden on every later binding.
                                        root.visibility = if (!eventIds.contains(it.eventId)) View.VISIBLE else View.GONE
                                        image.setOnSafeClick(SpecialEventClickHandler(fragment, it, this))
                                    }
                                }
                            }

                        // With two or more events, the last one goes to the second slot, and any
                        // events between the first and the last are not shown. For example, three
                        // events bind the first and the third.
                        if (specialEventList.size > 1) {
                            fragment.bindSpecialEvent(binding.llHomeActSecond, specialEventList.last())
                            specialEventList
                                .last()
                                .let {
                                    binding.innerBindingThree.apply {
                                        if (it.desc.isNotEmpty()) {
                                            text.text = it.getFormatDescContent()
                                            val eventIds = AppPrefs.getHomeSpecialBubbleIds(fragment.hostActivity)
                                            Objects.toString(eventIds)
                                            root.visibility = if (!eventIds.contains(it.eventId)) View.VISIBLE else View.GONE
                                            image.setOnSafeClick(SpecialEventCloseHandler(fragment, it, this))
                                        }
                                    }
                                }
                        }
                    }
                    // Cleared once a list arrived; clearing again on the null it brings back
                    // would dispatch null to this observer without end.
                    viewModel.mutableSpecialEventList.setValue(null)
                }
            }
            1 -> {
                // 更新怪獸圖、名字、等級進度資訊，處理編輯名稱
                val fragment = first as MonsterSwitchFragment
                val viewModel = second as MonsterSettingViewModel
                (p1 as MonsterInfo?)?.let {
                    val binding = fragment.binding
                    val imageView = binding.sivBackgroundPreview
                    val descView = binding.tvFullLevelHint
                    // A background chosen for preview takes precedence over the monster's own
                    // background image.
                    val image = viewModel.previewBackground?.image ?: it.backgroundImg
                    imageView.loadImageDefault(image, 60.dpToPx())

                    // An empty nickname falls back to the default monster name string.
                    binding.tvNickname.text = it.nickname.ifEmpty { fragment.getString(R.string.monster_default_name)}
                    binding.tvScientificName.text = it.scientificName

                    // At the maximum grade the full-level hint is hidden. Otherwise the full-level
                    // invoice count is formatted into the hint string, and that number is coloured
                    // suzhouStone without an underline.
                    if (it.isMaxGrade) {
                        descView.visibility = View.GONE
                    } else {

                        descView.visibility = View.VISIBLE
                        val context = descView.context
                        // Without a context the colour cannot be resolved, so the hint stays
                        // visible with its previous text.
                        if (context != null) {
                            val spannable = SpannableString(
                                fragment.getString(R.string.monster_invoice_count_of_full_level, it.invCountOfFullLevel.toString()))
                            spannable.setClickableSpan(it.invCountOfFullLevel.toString(), ContextCompat.getColor(context, R.color.suzhouStone), underline = false)
                            descView.text = spannable
                        }
                    }

                    // The edit-name flag is reset to false once the dialog opens. A later
                    // MonsterInfo emission, or a restore of this saved state, then does not open
                    // the nickname dialog again.
                    val isEditName = viewModel.savedStateHandle.get<Boolean>("ARG_IS_EDIT_NAME")
                    if (isEditName == true) {
                        fragment.showNicknameDialog()
                        viewModel.savedStateHandle.set("ARG_IS_EDIT_NAME", false)
                    }
                }
            }
            else -> {
                (first as OfflineQrCodeInvDao_Impl).insertAdapter.insert(p1 as SQLiteConnection, second as OfflineHandQrCodeInvRecord)
            }
        }
    }
}
