/*
 * Shows a full-screen level-up dialog, filling its icon, title and description from the
 * activity-scoped MoreV2ViewModel's myPageInfoFlow into both the phone views and the nested tablet
 * views. The current state from that same info is kept until the dialog is dismissed. It is then
 * marked with setLevelUpState(true) and written back into the view model's state flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import app.databinding.DialogLevelUpBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQClickListener
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.membership_level.MyInfoCurrentState

class LevelUpDialogFragment : DialogFragment() {
    internal var binding: DialogLevelUpBinding? = null
    private val viewModel: MoreV2ViewModel by activityViewModels()
    /**
     * Stays null when myPageInfoFlow had no value at onViewCreated, so onDismiss then writes
     * nothing back.
     */
    internal var currentState: MyInfoCurrentState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the full-screen theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.MapFullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLevelUpBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // With no info value the whole block is skipped: views keep their layout defaults and
            // currentState stays null, but the button listeners below are still attached.
            val infoData = viewModel.myPageInfoFlow.value ?: return@run
            val mobileBinding = this
            val tabletBinding = tabletLevel
            // Phone icon width is 140 dp converted to pixels; the tablet copy below uses 120 dp.
            mobileBinding.ivLevelUpIcon.loadImageByWidth(
                infoData.levelUpIcon,
                CommonUtils.dpToPx(140f).toInt(),
                R.color.lu_image_placeholder,
                R.color.lu_image_placeholder
            )
            mobileBinding.title.text = infoData.levelUpTitle
            mobileBinding.description.text = infoData.levelUpDescription
            tabletBinding.ivLevelUpIcon.loadImageByWidth(
                infoData.levelUpIcon,
                CommonUtils.dpToPx(120f).toInt(),
                R.color.lu_image_placeholder,
                R.color.lu_image_placeholder
            )
            tabletBinding.title.text = infoData.levelUpTitle
            tabletBinding.description.text = infoData.levelUpDescription
            currentState = infoData.infoCurrentState
        }
        binding!!.btnClose.setOnClickListener(LevelUpClickListener(this, 0))
        binding!!.btnNiq.setOnClickListener(NIQClickListener(this, 1))

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The held state is changed in place first, then assigned to the flow, so observers see it
        // with the level-up flag set.
        currentState?.run {
            setLevelUpState(true)
            viewModel._myInfoCurrentStateFlow.value = this
        }
    }


}
