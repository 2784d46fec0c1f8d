/*
 * Handles back presses for BaseActivity. With at most one fragment back-stack entry it shows the
 * activity's alert dialog instead of leaving; with more entries it lets the default handling pop
 * one.
 */
package galdenia.mtel.loyalty.activity;

import androidx.activity.OnBackPressedCallback;

/** Back press handler for BaseActivity. */
public final class BackPressHandler extends OnBackPressedCallback {

    public final BaseActivity activity;

    public BackPressHandler(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        String logTag = activity.logTag;

        activity.getSupportFragmentManager().getBackStackEntryCount();
        int backStackCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        // A count of 0 or 1 means the last fragment is showing, so back asks before leaving.
        if(backStackCount <= 1) {
            activity.showAlertDialog();
        } else { // There is more than one fragment to remove
            // While this callback is disabled, the dispatcher skips it and runs the next handler,
            // which pops the stack; enabling it again routes later presses back here.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed(); // Remove one fragment
            setEnabled(true);
        }
    }

}
