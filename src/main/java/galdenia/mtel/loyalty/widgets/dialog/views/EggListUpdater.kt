/*
 * Shows one egg from each new list: its title and an image sized to the image view's current
 * width, with error_150x150 passed for both drawable arguments.
 */
package galdenia.mtel.loyalty.widgets.dialog.views

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageByWidth
import galdenia.mtel.loyalty.widgets.dialog.data.NotConfirmedEgg

class EggListUpdater constructor(private val dialog: AnimationEggsDialog2) :
    Function1<List<NotConfirmedEgg>, Unit> {

    override fun invoke(items: List<NotConfirmedEgg>) {
        val binding = dialog.binding
        val toString = items.toString()
        if (items.isNotEmpty()) {
            // An index out of range is ignored: with three eggs and eggIndex 3, the previous title
            // and image stay.
            if (dialog.eggIndex < items.size) {
                val egg = items[dialog.eggIndex]
                val titleView = binding.tvTitle
                val imageView = binding.ivEggImageView
                titleView.text = egg.title
                val width = imageView.width
                imageView.loadImageByWidth(egg.imageUrl, width, R.drawable.error_150x150, R.drawable.error_150x150)
            }
        }
    }
}
