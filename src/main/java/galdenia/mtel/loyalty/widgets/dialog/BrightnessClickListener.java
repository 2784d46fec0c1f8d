/*
 * On click, writes the owning dialog's stored originalBrightness into its window's
 * screenBrightness, then dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;
import android.view.WindowManager;

public final class BrightnessClickListener implements View.OnClickListener {
    public final BarcodeDialog2 owner;

    public BrightnessClickListener(BarcodeDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BarcodeDialog2 dialog = this.owner;
        float originalBrightness = dialog.originalBrightness;
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            window = dialog.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // For example, a stored 128 becomes about 0.502, and 255 becomes 1.0.
            float newBrightness = originalBrightness * 0.003921569f; // 1/255: 0-255 → 0.0-1.0
            attrs.screenBrightness = newBrightness;
            window = dialog.getWindow();
            window.setAttributes(attrs);
        }
        // Dismissal happens even when getWindow() returned null and no brightness was set.
        dialog.dismiss();
    }
}
