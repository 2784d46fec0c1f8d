/*
 * Makes the back key close the description dialog only on a second press within two seconds of the
 * first; a lone press just shows a toast and records its time.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import galdenia.mtel.loyalty.fragment.carrier.RegisterIntroHolder;

public final class BackPressCallback extends OnBackPressedCallback {
    public final DescriptionDialog dialog;

    public BackPressCallback(DescriptionDialog descriptionDialog) {
        // Passing true enables the callback at once, so it takes back presses as soon as it is
        // registered.
        super(true);
        this.dialog = descriptionDialog;
    }

    @Override
    public final void handleOnBackPressed() {
        DescriptionDialog descriptionDialog = this.dialog;
        long startTime = descriptionDialog.startTime;
        // A second back press within two seconds closes the introduction
        if (startTime + 2000 > System.currentTimeMillis()) {
            // When a register-intro holder is attached, its fragment's nav controller also steps
            // up before the dialog closes.
            RegisterIntroHolder holder = descriptionDialog.secondaryHolder;
            if (holder != null) {
                NavHostFragment.Companion.findNavController(holder.fragment).navigateUp();
            }
            descriptionDialog.dismiss();
            return;
        }
        Toast.makeText(descriptionDialog.getContext(), "再按一次返回關閉介紹", Toast.LENGTH_SHORT).show();
        descriptionDialog.startTime = System.currentTimeMillis();
    }
}
