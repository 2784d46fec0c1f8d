/*
 * Jumps the upgrade animation to its last frame; getMaxFrame returns a float that the cast
 * truncates, e.g. 59.9 becomes 59.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import app.databinding.DialogUpgradeBinding;

public final class ReplayClickListener implements View.OnClickListener {
    public final DialogUpgradeBinding binding;

    public ReplayClickListener(DialogUpgradeBinding upgradeBinding) {
        this.binding = upgradeBinding;
    }

    @Override
    public void onClick(View v) {
        binding.animationView.setFrame((int) this.binding.animationView.getMaxFrame());
    }
}
