package galdenia.mtel.loyalty.utils;

import android.content.Context;

/**
 * The Context is fixed at construction. sLock's class is empty, so it can only serve as a monitor.
 * The two flags remember that the user chose to ignore the root and developer-options warnings.
 */
public final class ContextHolder {
    public static volatile ContextHolder sInstance;
    public static final Lock sLock = new Lock();

    public final Context context;
    public boolean rootIgnored;
    public boolean devOptionsIgnored;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /** One holder for the process, built on first use around the application context. */
    public static ContextHolder getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new ContextHolder(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public static final class Lock {
    }
}
