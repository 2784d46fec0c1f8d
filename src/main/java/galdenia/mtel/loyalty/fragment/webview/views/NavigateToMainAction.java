/*
 * Dialog click action that opens MainActivity with an event and page bundle, finishes the current
 * activity, and posts an InvoiceRefreshEvent on the default EventBus.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import events.InvoiceRefreshEvent;

import galdenia.mtel.loyalty.activity.MainActivity;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class NavigateToMainAction extends ClickAction {
    public final CommonWebFragment fragment;

    public NavigateToMainAction(CommonWebFragment commonWebFragment) {
        this.fragment = commonWebFragment;
    }

    @Override
    public final void onConfirmed() {
        Bundle bundle = new Bundle();
        // The extras carry event 1 and page "A01".
        bundle.putInt("event", 1);
        bundle.putString("page", "A01");
        CommonWebFragment commonWebFragment = this.fragment;
        Context context = commonWebFragment.context;
        if (context != null) {
            // This is skipped when context is null, but finishing and the event post below still
            // run.
            context.startActivity(new Intent(commonWebFragment.context, MainActivity.class).putExtras(bundle));
        }
        Activity activity = commonWebFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // The event is posted after finish, on the default bus, so any registered subscriber
        // receives it regardless of this activity closing.
        EventBus.getDefault().post(new InvoiceRefreshEvent());
    }
}
