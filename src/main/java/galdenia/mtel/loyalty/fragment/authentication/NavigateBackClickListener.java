/*
 * Moves navigation back one step from the verification screen when clicked, using the fragment's
 * NavController.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import androidx.navigation.NavController;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public NavigateBackClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        if (controller != null) {
            // navigateUp goes to the parent destination; its boolean result, false when there is
            // nowhere to go, is ignored here.
            controller.navigateUp();
        }
    }
}
