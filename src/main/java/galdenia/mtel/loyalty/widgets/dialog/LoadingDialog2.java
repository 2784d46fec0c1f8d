package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Plain progress dialog of LoadingCallback: the caller sets rootView as its content and the window
 * size in layoutWidth/layoutHeight (pixels, or -1/-2 for MATCH_PARENT/WRAP_CONTENT), applied when
 * it is shown.
 */
public final class LoadingDialog2 extends Dialog {
    public double layoutWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    public double layoutHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    public View rootView;

    public LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) layoutWidth, (int) layoutHeight);
        }
    }
}
