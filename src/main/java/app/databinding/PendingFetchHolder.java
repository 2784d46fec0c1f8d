/*
 * Serves two unrelated roles, chosen by the constructor. The first constructor stores a root, a
 * text view and a list as a ViewBinding. The second stores a listener set, a
 * ConfigRealtimeHttpClient built over that set, and the installations API. The three Object fields
 * are cast back on use, so getRoot and getRecyclerViewNews work only on the first kind and
 * triggerFetchIfPending only on the second; calling the wrong one throws ClassCastException.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class PendingFetchHolder implements ViewBinding {

    // Each field holds either a bound view or fetch state, depending on the constructor used.
    public final Object rootOrListeners;

    public final Object textOrFetchHandler;

    public final Object listOrInstallations;


    public PendingFetchHolder(ConstraintLayout rootView,
                              TextView subtitleView,
                               RecyclerView recyclerView) {
        this.rootOrListeners = rootView;
        this.textOrFetchHandler = subtitleView;
        this.listOrInstallations = recyclerView;
    }


    public PendingFetchHolder(
            com.google.firebase.FirebaseApp firebaseApp,
            com.google.firebase.installations.FirebaseInstallationsApi firebaseInstallations, ConfigFetchHandler configFetchHandler,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient activatedCache, Context context,
            String namespace,
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadataClient,
            ScheduledExecutorService executor) {
        // The set is created before the client because the same instance is passed into it, so
        // triggerFetchIfPending checks the set the client was given.
        this.rootOrListeners = new LinkedHashSet<>();
        this.textOrFetchHandler = new com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient(firebaseApp, firebaseInstallations,
                configFetchHandler, activatedCache, context, namespace, (LinkedHashSet) rootOrListeners, metadataClient, executor);
        this.listOrInstallations = firebaseInstallations;
    }

    /**
     * Synchronized on this holder, so concurrent callers run the emptiness check and the client
     * call one at a time; with an empty set it returns without touching the client.
     */
    public synchronized void triggerFetchIfPending() {
        if (((LinkedHashSet) this.rootOrListeners).isEmpty()) {
            return;
        }
        ((com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient) this.textOrFetchHandler).e(0L);
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) rootOrListeners;
    }

    /** The news list of the NFT news page (the first constructor's recyclerView). */
    public RecyclerView getRecyclerViewNews() {
        return (RecyclerView) listOrInstallations;
    }
}
