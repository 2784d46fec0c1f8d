/*
 * Holds the single EventBusComponents instance, created once in the static initializer by
 * reflection on AndroidComponentsImpl, and only when v1_2.a() returns true.
 */
package app.eventbus2;

import androidx.compose.ui.platform.v1_2;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import threading.MainThreadSupport;

public abstract class EventBusComponents {

    public static final EventBusComponents instance;

    public final MainThreadSupport mainThreadSupport;
    public final BundleValues bundleValues;

    static {
        boolean isAndroid = v1_2.a();
        EventBusComponents components = null;
        if (isAndroid) {
            // Any failure to construct is swallowed, so instance stays null and callers have to
            // handle that case.
            try {
                components = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable e) {
                // ignore
            }
        }
        instance = components;
    }

    public EventBusComponents(MainThreadSupport mainThreadSupport, BundleValues bundleValues) {
        this.mainThreadSupport = mainThreadSupport;
        this.bundleValues = bundleValues;
    }
}
