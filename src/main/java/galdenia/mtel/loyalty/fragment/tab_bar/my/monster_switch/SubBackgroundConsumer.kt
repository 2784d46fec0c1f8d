/*
 * Shows a sub background set in the fragment's list panel. It stores the set on the view model,
 * fills the title and description, and highlights the selected item in subBackgroundItemAdapter.
 * It then previews the first item marked selected. selectedSubIndex lives on the fragment and
 * changes only when an item is marked selected, so with none it keeps its earlier value.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.widget.TextView
import androidx.core.view.isGone
import galdenia.mtel.loyalty.model.monster_setting.SubBackground
import galdenia.mtel.loyalty.model.monster_setting.toPreviewBackground

class SubBackgroundConsumer(
    private val outer: BackgroundSwitchFragment,
    private val viewModel: MonsterSettingViewModel,
) : (SubBackground) -> Unit {
    override fun invoke(subBackground: SubBackground) {
        viewModel.subBackground = subBackground

        // The binding is force-unwrapped and must be set when this runs.
        val listBinding = outer.binding!!.listBinding
        listBinding.root.isGone = false
        (listBinding.panelTitleText as TextView).text = subBackground.title
        listBinding.panelDescriptionText.apply {
            text = subBackground.setDescription
            isSelected = true
        }

        // This reads through viewModel.subBackground, which was just set to the same set; when
        // several items are selected, the last one wins.
        viewModel.subBackground?.backgrounds?.forEachIndexed { index, item ->
            if (item.isSelected) {
                outer.selectedSubIndex = index
            }
        }

        // The adapter gets selectedSubIndex, which may come from an earlier set and be outside
        // this list's range.
        outer.subBackgroundItemAdapter.apply {
            submitList(subBackground.backgrounds)
            selectedPosition = outer.selectedSubIndex
        }

        // With no item marked selected the preview is left as it was. Unlike the full list, the
        // preview is set whether or not the item is owned.
        viewModel.subBackground?.backgrounds
            ?.firstOrNull { it.isSelected }
            ?.toPreviewBackground()
            ?.let { preview ->
                viewModel.previewBackground = preview
                // The preview loads the first selected item, while the highlight follows the last
                // one. The two differ only when more than one item is selected.
                outer.loadBackground(
                    preview.image,
                    preview.lottie,
                    preview.hasLottie,
                )
            }
    }
}
