package galdenia.mtel.loyalty.utils;

import android.content.Context;

/**
 * The Context is fixed at construction. sLock's class is empty, so it can only serve as a monitor.
 */
public final class ContextHolder {
    public static volatile ContextHolder sInstance;
    public static final Lock sLock = new Lock();

    public final Context mContext;
    public boolean mInitialized;
    public boolean mDebugEnabled;

    public ContextHolder(Context context) {
        mContext = context;
    }

    public static final class Lock {
    }
}
