/*
 * Fragment-level component. getDependencies defers to the activity-retained component, so each
 * call yields that component's freshly built bundle. The two inject methods set the
 * swipeHintTracker field of the campaign-zone and featured fragments from the app-wide
 * servicesProvider.
 */
package app.di;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignZoneFragment;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured.ExploreFeaturedFragment;

import app.inject.FragmentDependencies;

/**
 * @see ActivityRetainedComponentImpl#getDependencies()
 */
public final class FragmentInjector extends FragmentComponent {

  public final AppComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public FragmentInjector(
      AppComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent ) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public FragmentDependencies.Dependencies getDependencies() {
    return activityRetainedComponent.getDependencies();
  }

  @Override
  public void injectCampaignZoneFragment(ExploreCampaignZoneFragment fragment) {
    // Whether both fragments get the same tracker instance depends on servicesProvider, not on
    // this method.
    fragment.swipeHintTracker = singletonComponent.servicesProvider.get();
  }

  @Override
  public void injectFeaturedFragment(ExploreFeaturedFragment fragment) {
    fragment.swipeHintTracker = singletonComponent.servicesProvider.get();
  }
}
