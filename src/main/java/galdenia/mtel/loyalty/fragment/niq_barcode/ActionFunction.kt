/*
 * Runs one of three callbacks picked by id, casting the stored value and the call argument to the
 * types that branch needs. Ids 0 and 1 act on a fragment, and any other id places a layout
 * Placeable. A value or argument of the wrong type makes the cast throw ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode

import android.app.AlertDialog
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.navigation.fragment.NavHostFragment
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignZoneFragment

class ActionFunction(private val value: Any?, private val id: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (id) {
            0 -> {
                // Clears the captured product image and leaves the camera step.
                val frag = value as NIQCameraStepFragment
                arg as View
                frag.viewModel.productBitmap = null
                NavHostFragment.findNavController(frag).popBackStack()
            }
            1 -> {
                // Closes the screen behind a response error dialog.
                val frag = value as ExploreCampaignZoneFragment
                val dialog = arg as AlertDialog
                // The host activity is finished first, and then the dialog that triggered the call
                // is dismissed.
                frag.activity?.finish()
                dialog.dismiss()
            }
            else -> {
                // Every id other than 0 or 1 lands here, for example 2.
                val placeable = value as Placeable
                // Places the stored Placeable at offset 0,0 within the placement scope passed in
                // as the argument.
                with(arg as Placeable.PlacementScope) { placeable.place(0, 0) }
            }
        }
    }
}
