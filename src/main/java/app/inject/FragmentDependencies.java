package app.inject;

import app.di.ImageBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;

import app.inject2.AppConfig;

import java.util.Objects;

/**
 * A helper class to provide dependencies to a Fragment.
 * It retrieves dependencies from an entry point interface looked up for the fragment.
 */
public final class FragmentDependencies {

    /**
     * Creates a [HiltViewModelFactory] for a Fragment.
     *
     * @param fragment The Fragment whose entry point supplies the dependencies.
     * @param factory The factory used to create ViewModel instances; must not be null.
     * @return A [HiltViewModelFactory] built from the looked-up dependencies and the given factory.
     */
    public static HiltViewModelFactory create(
            final Fragment fragment,
            final ViewModelProvider.Factory factory
    ) {
        // The cast requires the object looked up for this fragment to implement
        // ApplicationComponent; anything else throws ClassCastException.
        final var dependencies = EntryPoints.get(
                        fragment,
                        ApplicationComponent.class)
                .getDependencies();

        // Only the factory is null-checked. Config and scheduler are passed on exactly as the
        // entry point supplies them.
        return new HiltViewModelFactory(
                dependencies.config,
                Objects.requireNonNull(factory),
                dependencies.scheduler);
    }

    /**
     * Entry point interface that hands out the shared dependencies.
     */
    public interface DependencySource {
        Dependencies getDependencies();
    }

    /**
     * Entry point of an activity component: the view-model keys and the view-model component
     * builder that getDependencies hands out together.
     */
    public interface DependencyProvider extends DependencySource {
        AppConfig viewModelMap();

        ImageBinding createBinding();
    }

    /**
     * Holds the dependencies needed to build the view model factory.
     */
    public static final class Dependencies {
        /**
         * Both fields are final and set only in the constructor, so a Dependencies instance never
         * changes after it is built.
         */
        public final AppConfig config;
        public final ImageBinding scheduler;

        public Dependencies(AppConfig config, ImageBinding scheduler) {
            this.config = config;
            this.scheduler = scheduler;
        }
    }

    /**
     * Entry point interface looked up for the Fragment to access its dependencies.
     */
    public interface ApplicationComponent {
        Dependencies getDependencies();
    }
}
