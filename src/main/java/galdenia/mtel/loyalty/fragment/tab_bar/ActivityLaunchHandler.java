/*
 * Turns a Bundle of extras from MainViewModel into a launch of AnyActivity from the home fragment.
 * It then posts null back to the source, so the same extras do not start the activity again.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.activity.AnyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityLaunchHandler implements Function1 {

    public final NewHomeFragment fragment;
    public final MainViewModel viewModel;

    public ActivityLaunchHandler(NewHomeFragment fragment, MainViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Bundle extras = (Bundle) value;
        // A null value, including the null posted after each launch, does nothing and still
        // returns Unit.
        if (extras != null) {
            NewHomeFragment fragment = this.fragment;
            FragmentActivity context = fragment.hostActivity;
            Intent intent = new Intent(context, AnyActivity.class).putExtras(extras);
            fragment.startActivity(intent);
            viewModel._extras.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
