package viewmodelcompose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/**
 * The view model of the given class from the owner's store, created with the owner's default
 * factory and the given extras (viewModel(modelClass, owner, extras = ...)), for composable bodies
 * written as plain classes.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static <VM extends ViewModel> VM get(KClass<VM> modelClass, ViewModelStoreOwner owner, CreationExtras extras, Composer composer) {
        // 0b1100: key and factory (parameters 2 and 3) take their defaults.
        return ViewModelKt.viewModel(modelClass, owner, null, null, extras, composer, 0, 0b1100);
    }
}
