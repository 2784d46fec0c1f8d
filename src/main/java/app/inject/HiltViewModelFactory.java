package app.inject;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.ApplicationComponentImpl;
import app.di.AppComponent;
import app.di.ImageBinding;
import app.di.ViewModelComponentImpl;
import app.inject2.AppConfig;
import dagger.hilt.EntryPoints;

/**
 * View-model factory of the injected screens: a view model named in the component's key map is
 * built by a new view-model component (holding the SavedStateHandle of the request); any other
 * goes to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /** Entry point of an activity or fragment component: the keys and the view-model component builder. */
    public interface DependencyHost {
        FragmentDependencies.Dependencies getDependencies();
    }

    /** Entry point of a view-model component: the providers of its view models by class name. */
    public interface ViewModelMapProvider {
        AppConfig createViewModelMap();

        ImmutableMap<String, Object> emptyMap();
    }

    public final AppConfig keys;
    public final ViewModelProvider.Factory delegateFactory;
    public final ImageBinding componentBuilder;

    public HiltViewModelFactory(AppConfig keys, ViewModelProvider.Factory delegateFactory, ImageBinding componentBuilder) {
        this.keys = keys;
        this.delegateFactory = delegateFactory;
        this.componentBuilder = componentBuilder;
    }

    public static HiltViewModelFactory createInternal(Activity activity, ViewModelProvider.Factory delegateFactory) {
        FragmentDependencies.Dependencies dependencies = EntryPoints.get(activity, DependencyHost.class).getDependencies();
        return new HiltViewModelFactory(dependencies.config, delegateFactory, dependencies.scheduler);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (((Map<?, ?>) keys.map).containsKey(modelClass.getName())) {
            throw new IllegalStateException("Injected view model " + modelClass.getName() + " needs CreationExtras");
        }
        return delegateFactory.create(modelClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!((Map<?, ?>) keys.map).containsKey(modelClass.getName())) {
            return delegateFactory.create(modelClass, extras);
        }
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
        ViewModelComponentImpl component = new ViewModelComponentImpl(
                (AppComponent) componentBuilder.imageView,
                (ApplicationComponentImpl) componentBuilder.data,
                handle);
        Object provider = ((Map<?, ?>) component.createViewModelMap().map).get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        return (T) ((Provider<?>) provider).get();
    }
}
