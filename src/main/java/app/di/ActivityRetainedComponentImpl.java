/*
 * Activity-level component that keeps the app-wide and application components and builds objects
 * from them on request. getDependencies bundles the view-model name map with a new ImageBinding,
 * and getComponentBuilder passes itself along to a new DatabaseHolder. Nothing is cached, so every
 * call returns new objects.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import app.inject.FragmentDependencies;
import app.inject2.AppConfig;

public final class ActivityRetainedComponentImpl extends ActivityComponent  {

  public final AppComponent singletonComponent;

  public final ApplicationComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl self = this;

  public ActivityRetainedComponentImpl(
      AppComponent singletonComponent,
      ApplicationComponentImpl applicationComponent) {
    this.singletonComponent = singletonComponent;
    this.applicationComponent = applicationComponent;
  }

  @Override
  public FragmentDependencies.Dependencies getDependencies() {
    final AppConfig viewModelMap = viewModelMap();
    final ImageBinding builder = new ImageBinding(singletonComponent, applicationComponent );
    return new FragmentDependencies.Dependencies(viewModelMap,  builder);
  }

  @Override
  public AppConfig viewModelMap() {
    // Keys are fully qualified view-model class names, each flagged true. They are the same six
    // names that ViewModelComponentImpl.createViewModelMap binds to providers, so both lists must
    // change together; buildOrThrow throws on a duplicate key.
    return new AppConfig<>(ImmutableMap.<String, Boolean>builderWithExpectedSize(6)
      .put("galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel", true)
      .put("galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignViewModel", true)
      .put("galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel", true)
      .put("galdenia.mtel.loyalty.fragment.tab_bar.mission.ExploreMissionViewModel", true)
      .put("galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel", true)
      .put("galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel", true)
          .buildOrThrow()
          );
  }

  @Override
  public ImageBinding createBinding() {
    return new ImageBinding(singletonComponent, applicationComponent );
  }

  @Override
  public DatabaseHolder getComponentBuilder() {
    return new DatabaseHolder(singletonComponent, applicationComponent, self);
  }

}
