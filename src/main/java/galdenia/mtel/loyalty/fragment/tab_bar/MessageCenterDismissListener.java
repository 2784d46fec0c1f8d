/*
 * When the message-center onboarding dialog closes, it saves a completion flag in the app's
 * private shared preferences. It then runs the ShowListAction that shows the banner list and
 * clears messageCenterOnBoardingDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class MessageCenterDismissListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;
    public final ShowListAction callback;

    public MessageCenterDismissListener(NewHomeFragment fragment, ShowListAction callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NewHomeFragment fragment = this.fragment;
        FragmentActivity context = fragment.hostActivity;
        // Without a host activity the flag is not saved, but the callback and the reference
        // cleanup still run.
        if (context != null) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("IS_COMPLETE_MESSAGE_CENTER_ON_BOARDING", true).apply();
        }
        callback.invoke();
        fragment.messageCenterOnBoardingDialog = null;
    }
}
