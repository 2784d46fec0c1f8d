/*
 * Hides the dialog's left back icon on the tutorial's finish page and shows it on every other
 * page, reacting to each destination change of the nested NavController.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import galdenia.mtel.loyalty.R

class DestinationChangeListener(val fragment: InvoiceWinningTutorialDialog) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.fragInvoiceWinningTutorialBackFinish) {
            // Relies on the fragment's binding being set, which holds only between onCreateView
            // and onDestroyView.
            fragment.binding!!.dialogLeftIcon.visibility = View.GONE
        } else {
            fragment.binding!!.dialogLeftIcon.visibility = View.VISIBLE
        }
    }
}
