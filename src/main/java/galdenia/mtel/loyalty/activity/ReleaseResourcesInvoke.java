/*
 * Kotlin callback that calls initApp on the activity's app field and returns null rather than
 * Unit.
 */
package galdenia.mtel.loyalty.activity;

import kotlin.jvm.functions.Function0;

public final class ReleaseResourcesInvoke implements Function0 {
    public final BaseActivity activity;

    public ReleaseResourcesInvoke(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.app.initApp();
        return null;
    }
}
