/*
 * Handles a new unread-message count for the home screen. A non-negative count is saved in the
 * app's private shared preferences and kept on the view model; a negative count restores the saved
 * value instead, or 0. It then enqueues a dialog with key 6: MESSAGE_CENTER when the incoming
 * count is above zero, otherwise NONE.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.Context;
import android.content.SharedPreferences;

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeDialogType;
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnreadCountHandler implements Function1 {

    public final NewHomeFragment fragment;
    public final HomeViewModel viewModel;

    public UnreadCountHandler(NewHomeFragment fragment, HomeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Integer unreadCount = (Integer) value;
        // A null value skips everything, including the dialog enqueue.
        if (unreadCount != null) {
            int count = unreadCount.intValue();
            NewHomeFragment fragment = this.fragment;
            HomeViewModel vModel = viewModel;
            if (count >= 0) {
                Context context = fragment.hostActivity;
                if (context != null) {
                    SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    sp.edit().putInt("home_message_unread_count", count).apply();
                }
                vModel.lastUnreadCount = count;
            } else {
                // a negative count falls back to the last stored value
                Context context = fragment.hostActivity;
                int savedCount = context != null ? context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getInt("home_message_unread_count", 0) : 0;
                vModel.lastUnreadCount = savedCount;
            }
            // The choice uses the incoming count, not the restored one. For example, -1 with 3
            // saved sets lastUnreadCount to 3 but still enqueues NONE; 0 gives NONE and 2 gives
            // MESSAGE_CENTER.
            HomeDialogType dialogType = count > 0 ? HomeDialogType.MESSAGE_CENTER
                    : HomeDialogType.NONE;
            fragment.getHomeViewModel().enqueueDialog(6, dialogType);
        }
        return Unit.INSTANCE;
    }
}
