package app.explore.ui

import android.view.View
import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo
import galdenia.mtel.loyalty.model.explore.ExploreHotActModule

/**
 * The CTA of a long key-visual row sends the module's transfer, read at click time.
 */
class LongKvCtaClickListener(
    private val holder: SwipeHintViewHolder,
    private val module: ExploreHotActModule
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onItemClickEvent(
            ExploreClickEventInfo.TransferEvent(
                module.event, module.transfer, module.moduleId, module.contentType, module.contentId
            )
        )
    }
}
