package galdenia.mtel.loyalty.fragment.tab_bar;

/**
 * Run on the UI thread by UiPostTask when its timer fires: clears the home message hint text,
 * unless the home view is already gone.
 */
public final class ClearTextRunnable implements Runnable {

    public final NewHomeFragment fragment;

    public ClearTextRunnable(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.isActive()) return;
        fragment.getBinding().layoutMessage.tvMessageHint.setText("");
    }
}
