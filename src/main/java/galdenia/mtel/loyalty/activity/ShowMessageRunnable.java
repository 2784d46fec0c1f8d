/*
 * Runnable that holds a message and, when run, passes it unchanged to the activity's
 * onDataReceived, so the delivery can be posted for later.
 */
package galdenia.mtel.loyalty.activity;

/**
 * 將訊息交給 BaseActivity.onDataReceived
 */
public final class ShowMessageRunnable implements Runnable {

    public final BaseActivity activity;
    public final String message;

    public ShowMessageRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        int defaultValue = activity.DEFAULT_VALUE;
        activity.onDataReceived(message);
    }
}
