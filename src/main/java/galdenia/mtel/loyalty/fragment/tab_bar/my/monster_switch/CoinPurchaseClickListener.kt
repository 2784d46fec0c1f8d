/*
 * Handles a tap on the coin purchase button: it slides the shimmer panel's list down and opens the
 * background's transfer target through AppPrefs.openFcmDestination. The preview is fixed when the
 * listener is built, so BackgroundListConsumer builds a new listener each time the coin branch
 * runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShimmerPanelBinding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.slideOutDown
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.monster_setting.PreviewBackground
import galdenia.mtel.loyalty.model.monster_setting.convertToFcmDestination

class CoinPurchaseClickListener(
    private val root: ConstraintLayout,
    private val binding: ShimmerPanelBinding,
    private val preview: PreviewBackground,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the root view has no context, the tap does nothing at all, not even the slide.
        val context = root.context ?: return
        binding.listBinding.root.slideOutDown()
        AppPrefs.openFcmDestination(
            context,
            1,
            preview.transfer.convertToFcmDestination(),
        )
    }
}
