/*
 * Reacts to each new background list by choosing one entry, previewing it and setting up its
 * purchase button. The chosen index is kept in the outer fragment's selectedBackgroundIndex, so it
 * carries over between lists and also sets the adapter's selectedPosition and the scroll position.
 * An owned entry becomes the view model's previewBackground and shows the activity's save button.
 * An unowned entry shows either the coin button or the NTD button, and that button's click
 * listener is given the preview.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import androidx.core.view.isGone
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.formatThousands
import galdenia.mtel.loyalty.model.monster_setting.Background
import galdenia.mtel.loyalty.model.monster_setting.toPreviewBackground

class BackgroundListConsumer(
    private val outer: BackgroundSwitchFragment,
    private val viewModel: MonsterSettingViewModel,
) : (List<Background>?) -> Unit {
    override fun invoke(list: List<Background>?) {
        // A null list leaves the screen, the adapter and the stored index unchanged.
        if (list == null) return

        // The binding is force-unwrapped, so this must only run while the fragment's binding is
        // set; otherwise it throws.
        val binding = outer.binding!!
        binding.recyclerView.isGone = false

        // The last selected entry wins. If none is selected, the earlier index is kept when it
        // still falls within the new list; otherwise the first entry is used.
        list.forEachIndexed { index, background ->
            if (background.isSelected) {
                outer.selectedBackgroundIndex = index
            }
        }

        // Example: the stored index is 5 and a new list of 3 entries has none selected; 5 is
        // outside 0..2, so the index becomes 0. An empty list has no indices, so it always lands
        // here.
        if (outer.selectedBackgroundIndex !in list.indices) {
            if (list.isEmpty()) {
                // The adapter is cleared, and the return stops list[index] from throwing on the
                // empty list.
                outer.backgroundAdapter.submitList(list)
                return
            }
            outer.selectedBackgroundIndex = 0
        }

        val selectedBackground = list[outer.selectedBackgroundIndex].toPreviewBackground()

        // An unowned selection leaves previewBackground at whatever it held before, so a later
        // save uses the last owned preview.
        if (selectedBackground.isOwned) {
            viewModel.previewBackground = selectedBackground
        }

        // Without an attached activity the save button's visibility is left as it was.
        outer.monsterSettingActivity?.setSaveButtonVisible(selectedBackground.isOwned)

        outer.loadBackground(
            selectedBackground.image,
            selectedBackground.lottie,
            selectedBackground.hasLottie,
        )

        // Shows the buy button matching the price type; owned backgrounds need none.
        when {
            selectedBackground.isOwned -> {
                binding.headerLayout!!.isGone = true
                binding.headerLayout!!.setOnClickListener(null)
                binding.contentLayout!!.isGone = true
                binding.contentLayout!!.setOnClickListener(null)
            }

            // Coin price is checked before NTD price, so a background with both shows only the
            // coin button. If it is not owned and has neither price, both buttons are hidden and
            // their listeners cleared.
            selectedBackground.coinPrice > 0 -> {
                binding.primaryTextView.text = selectedBackground.coinPrice.formatThousands()

                binding.headerLayout!!.isGone = true
                binding.headerLayout!!.setOnClickListener(null)
                binding.contentLayout!!.isGone = false
                binding.contentLayout!!.setOnClickListener(
                    CoinPurchaseClickListener(
                        binding.contentLayout!!,
                        binding,
                        selectedBackground,
                    ),
                )
            }

            selectedBackground.ntdPrice > 0 -> {
                val formattedPrice = selectedBackground.ntdPrice.formatThousands()
                binding.secondaryTextView.text = outer.context?.getString(R.string.background_price, formattedPrice)
                    ?: formattedPrice

                binding.contentLayout!!.isGone = true
                binding.contentLayout!!.setOnClickListener(null)
                binding.headerLayout!!.isGone = false
                binding.headerLayout!!.setOnClickListener(
                    SwitchClickListener(
                        binding.headerLayout!!,
                        outer,
                        selectedBackground,
                        0,
                    ),
                )
            }

            else -> {
                binding.headerLayout!!.isGone = true
                binding.headerLayout!!.setOnClickListener(null)
                binding.contentLayout!!.isGone = true
                binding.contentLayout!!.setOnClickListener(null)
            }
        }

        // The adapter gets the same index that was used for the preview, so the highlighted item
        // matches what is loaded.
        outer.backgroundAdapter.apply {
            submitList(list)
            selectedPosition = outer.selectedBackgroundIndex
        }

        // Scrolls so the selected entry is in view, including when it was chosen by fallback to 0.
        binding.recyclerView.scrollToPosition(outer.selectedBackgroundIndex)
    }
}
