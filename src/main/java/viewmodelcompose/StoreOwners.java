package viewmodelcompose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * The ViewModelStoreOwner of the running composition (LocalViewModelStoreOwner.current), for
 * composable bodies written as plain classes.
 */
public final class StoreOwners {

    private StoreOwners() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }
}
