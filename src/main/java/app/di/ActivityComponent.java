package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.FragmentDependencies;
import app.inject.ScopedDependencyHost;
import app.injection.FragmentComponentProvider;
import galdenia.mtel.loyalty.activity.ActivityCallback;
import galdenia.mtel.loyalty.activity.AnyActivityEntryPoint;
import galdenia.mtel.loyalty.activity.CarrierGuideEntryPoint;

/**
 * @see ActivityRetainedComponentImpl
 */
public abstract class ActivityComponent implements FragmentDependencies.DependencyProvider
        , ScopedDependencyHost, FragmentComponentProvider.ComponentEntryPoint, GeneratedComponent, AnyActivityEntryPoint, CarrierGuideEntryPoint,
        ActivityCallback {
}
