/*
 * Runnable that sets the held window's status bar colour to opaque white each time it runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.graphics.Color;
import android.view.Window;

public final class StatusBarColorTask implements Runnable {
    public final Window window;

    public StatusBarColorTask(Window window) {
        this.window = window;
    }

    public final void run() {
        this.window.setStatusBarColor(Color.WHITE);
    }
}
