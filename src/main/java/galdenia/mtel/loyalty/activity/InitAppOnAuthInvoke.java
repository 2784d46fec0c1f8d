/*
 * Kotlin no-argument callback for AuthenticationActivity that initialises the application object
 * and then returns Unit.
 */
package galdenia.mtel.loyalty.activity;

import android.app.Application;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls {@code initApp} on the application when it is an {@link InvoiceMonsterApplication}.
 */
public final class InitAppOnAuthInvoke implements Function0 {
    public final AuthenticationActivity activity;

    public InitAppOnAuthInvoke(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int defaultCode = AuthenticationActivity.defaultCode;
        Application application = this.activity.getApplication();

        InvoiceMonsterApplication monsterApplication;
        // The instanceof check turns any other Application type into null. initApp is then skipped
        // instead of the cast throwing a ClassCastException.
        if (application instanceof InvoiceMonsterApplication) {
            monsterApplication = (InvoiceMonsterApplication)application;
        } else {
            monsterApplication = null;
        }

        if (monsterApplication != null) {
            monsterApplication.initApp();
        }

        // Returns Unit whether or not initApp ran, so callers cannot tell which case happened.
        return Unit.INSTANCE;
    }
}
