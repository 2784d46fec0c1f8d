/*
 * Unregisters the screenshot ContentObserver from the content resolver of the repository's context
 * when invoked as a Kotlin no-argument function, then returns Unit.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 解除 ScreenShotRepository 註冊的截圖 ContentObserver。
 */
public final class ScreenshotObserverUnregisterAction implements Function0 {
    public final ScreenShotRepository host;
    public final ScreenshotObserver observer;

    public ScreenshotObserverUnregisterAction(ScreenShotRepository host, ScreenshotObserver observer) {
        this.host = host;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        // host.context is read at call time, so the resolver used is the one for whatever context
        // the repository holds then.
        host.context.getContentResolver().unregisterContentObserver(observer);
        return Unit.INSTANCE;
    }
}
