/*
 * On confirm, when the description dialog has a secondary holder, pops the navigation back stack
 * of that holder's fragment; in every case the dialog is then dismissed.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import androidx.navigation.fragment.NavHostFragment;

import galdenia.mtel.loyalty.fragment.carrier.RegisterIntroHolder;

public final class ConfirmClickListener3 extends ActionClickListener {
    public final DescriptionDialog owner;

    public ConfirmClickListener3(DescriptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        DescriptionDialog owner = this.owner;
        RegisterIntroHolder holder = owner.secondaryHolder;
        if (holder != null) {
            NavHostFragment.findNavController(holder.fragment).popBackStack();
            owner.dismiss();
        }

        owner.dismiss();
    }
}
