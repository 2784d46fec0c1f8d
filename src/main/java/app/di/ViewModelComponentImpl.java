/*
 * Builds view models on demand for one SavedStateHandle. The constructor creates six
 * ViewModelCreator providers tagged with ids 0 to 5, and createViewModelMap publishes them under
 * the fully qualified class names of their view models. Calling get on a provider runs the switch
 * branch for its id, which assembles repositories from the app-wide component's providers and
 * factory methods and returns a new view model. This component caches nothing, so every get builds
 * new repositories and a new view model; any sharing comes from the app-wide providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import app.collections.OrderedSetHolder;
import app.database.schema.ClickDao;
import app.inject2.AppConfig;
import app.inject2.Provider;
import app.session.MemberIdProvider;
import app.threads.ApplicationResolver;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierGuideRepository;
import galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.BooleanFlowSource;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreStateHolder;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.IndexProvider;
import galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.ExploreMissionRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.ExploreMissionViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.more.repository.MoreV2Repository;
import galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel;
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository;
import galdenia.mtel.loyalty.retrofit.api.ApiManager;
import network.ApiService;

/**
 * 依ViewModel的類別名稱提供建立各ViewModel的Provider.
 */
public final class ViewModelComponentImpl extends ViewModelFactoryComponent {

  public final AppComponent singletonComponent;

  /**
   * Shared by every view model built from this component; the campaign and message-center view
   * models receive it.
   */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelCreator<CarrierGuideViewModel> carrierGuideProvider;

  public final ViewModelCreator<ExploreCampaignViewModel> exploreCampaignProvider;

  public final ViewModelCreator<ExploreMainViewModel> exploreMainProvider;

  public final ViewModelCreator<ExploreMissionViewModel> exploreMissionProvider;

  public final ViewModelCreator<MessageCenterViewModel> messageCenterProvider;

  public final ViewModelCreator<MoreV2ViewModel> moreV2Provider;

  public ViewModelComponentImpl(
      AppComponent singletonComponent,
      ApplicationComponentImpl applicationComponent,
      SavedStateHandle savedStateHandle
      ) {
    this.singletonComponent = singletonComponent;


    this.savedStateHandle = savedStateHandle;

    // Each id must match a case in ViewModelCreator.get and the type argument beside it. A
    // mismatch is not caught here; it surfaces as AssertionError or ClassCastException only when
    // the provider is first used.
    this.carrierGuideProvider = new ViewModelCreator<CarrierGuideViewModel>(singletonComponent,this,0);
    this.exploreCampaignProvider = new ViewModelCreator<ExploreCampaignViewModel>(singletonComponent,this,1);
    this.exploreMainProvider = new ViewModelCreator<ExploreMainViewModel>(singletonComponent,this,2);
    this.exploreMissionProvider = new ViewModelCreator<ExploreMissionViewModel>(singletonComponent,this,3);
    this.messageCenterProvider = new ViewModelCreator<MessageCenterViewModel>(singletonComponent,this,4);
    this.moreV2Provider = new ViewModelCreator<MoreV2ViewModel>(singletonComponent,this,5);
  }


  @SuppressWarnings("unchecked")
  public static final class  ViewModelCreator<T> implements Provider<T> {
    public final AppComponent singletonComponent;
    public final ViewModelComponentImpl viewModelComponent;
    public final int id;

    public ViewModelCreator(
        AppComponent singletonComponent, ViewModelComponentImpl viewModelComponent, int i){
      this.viewModelComponent = viewModelComponent;
      this.singletonComponent = singletonComponent;
      this.id = i;
    }
    
    @Override public T get() {
      final ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
      // In this file's constructor both references come from the same argument, so the branches
      // below use them interchangeably.
      final AppComponent singletonComponent2 = viewModelComponent.singletonComponent;
      final AppComponent singletonComponent = this.singletonComponent;
      switch (this.id) {

        case 0:
          // Id 0: the carrier view model needs only the carrier source made by the app-wide
          // component.
          CarrierGuideRepository repository = singletonComponent.createCarrierSource();
          CarrierGuideViewModel vm = new CarrierGuideViewModel( repository);
          return (T) vm;

        case 1:
          // Id 1: a new campaign repository is built from the member id, API service, API manager
          // and click DAO, alongside a new explore repository from createExploreRepository.
          MemberIdProvider memberIdProvider = singletonComponent2.createSlService();
          ApiService apiService = singletonComponent2.dataSourceProvider.get();
          ApiManager apiManager = singletonComponent2.apiManagerProvider.get();
          ClickDao cardDao = singletonComponent2.cardsRepoProvider.get();
          ExploreCampaignRepository campaignRepository = new ExploreCampaignRepository(memberIdProvider,apiService,apiManager,cardDao);
          ExploreRepository exploreSource = viewModelComponent.createExploreRepository();
          // The member-log, explore-state and boolean-flow sources come from app-wide providers,
          // so whether the campaign and main view models share them depends on those providers.
          MemberLogRepository memberLogSource = singletonComponent.memberLogRepoProvider.get();
          ExploreStateHolder exploreStateHolder = singletonComponent.exploreStateProvider.get();
          BooleanFlowSource exploreViewModel = singletonComponent.exploreViewModelProvider.get();
          SavedStateHandle handle = viewModelComponent.savedStateHandle;
          ExploreCampaignViewModel vm2 = new ExploreCampaignViewModel(
              campaignRepository, exploreSource, memberLogSource, exploreStateHolder, exploreViewModel, handle);
          return (T)vm2;

        case 2:
          // Id 2: the explore main view model gets its own new explore repository, so it never
          // shares one with a campaign view model built by id 1.
          ExploreRepository exploreSource3 = viewModelComponent.createExploreRepository();
          MemberLogRepository memberLogSource3 = singletonComponent.memberLogRepoProvider.get();
          IndexProvider adapter = singletonComponent.exploreAdapterProvider.get();
          ExploreStateHolder exploreStateHolder3 = singletonComponent.exploreStateProvider.get();
          BooleanFlowSource exploreViewModel3 = singletonComponent.exploreViewModelProvider.get();
          ExploreMainViewModel vm3 = new ExploreMainViewModel( exploreSource3, memberLogSource3, adapter, exploreStateHolder3, exploreViewModel3);
          return (T)vm3;

        case 3:
          // Id 3: the mission repository takes the same three inputs as the campaign repository,
          // without the DAO.
          MemberIdProvider memberIdProvider2 = singletonComponent2.createSlService();
          ApiService apiService2 = singletonComponent2.dataSourceProvider.get();
          ApiManager apiManager2 = singletonComponent2.apiManagerProvider.get();
          ExploreMissionRepository missionRepository = new ExploreMissionRepository( memberIdProvider2, apiService2, apiManager2);
          ExploreMissionViewModel vm4 = new ExploreMissionViewModel(missionRepository);
          return (T)vm4;

        case 4:
          // Id 4: the third argument is resolved from the application held in the app-wide
          // component's module.
          MessageCenterViewModel vm5 = new MessageCenterViewModel( singletonComponent.messageCenterRepoProvider.get(),
              singletonComponent.memberLogRepoProvider.get(),
              ApplicationResolver.resolve(singletonComponent.module.value),
              viewModelComponent.savedStateHandle);
          return (T)vm5;

        case 5:
          // Id 5: the repository takes the module's application directly, while the view model
          // takes the one from applicationProvider.
          InjectedApplication application6 = singletonComponent2.module.value;
          MemberIdProvider memberIdProvider6 = singletonComponent2.createSlService();
          ApiService apiService6 = singletonComponent2.dataSourceProvider.get();
          ApiManager apiManager6 = singletonComponent2.apiManagerProvider.get();
          MoreV2Repository repository6 = new MoreV2Repository(application6,apiManager6, apiService6, memberIdProvider6);
          OrderedSetHolder noteSource6 = singletonComponent.reminderRepoProvider.get();
          InvoiceMonsterApplication application61 = singletonComponent.applicationProvider.get();
          MoreV2ViewModel vm6 = new MoreV2ViewModel(repository6, noteSource6, application61);
          return (T)vm6;

        default:
          // Unreachable for the six ids the constructor assigns; any other id fails loudly instead
          // of returning null.
          throw new AssertionError(this.id);
      }
    }
  }

  /**
   * Builds a new ExploreRepository on every call from five app-wide inputs; ids 1 and 2 both use
   * it.
   */
  public final ExploreRepository createExploreRepository() {
    AppComponent singletonComponent = this.singletonComponent;
    final AppComponent singletonComponent8 = singletonComponent;
    MemberIdProvider memberIdProvider = singletonComponent.createSlService();
    ApiService apiService = singletonComponent8.dataSourceProvider.get();
    ApiManager apiManagerHandler = singletonComponent8.apiManagerProvider.get();
    ExploreRepository exploreSource = new ExploreRepository(
        memberIdProvider, apiService, apiManagerHandler, singletonComponent8.dataRepoProvider.get(),
        singletonComponent8.cardsRepoProvider.get());
    return exploreSource;
  }

  @Override
  public AppConfig createViewModelMap(){
    // The six keys repeat those of ActivityRetainedComponentImpl.viewModelMap exactly, so both
    // maps must change together; buildOrThrow throws IllegalArgumentException on a duplicate key.
    return new AppConfig<>(ImmutableMap.<String, Object>builderWithExpectedSize(6)
        .put("galdenia.mtel.loyalty.fragment.carrier.viewmodel.CarrierGuideViewModel", carrierGuideProvider)
        .put("galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreCampaignViewModel", exploreCampaignProvider)
        .put("galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreMainViewModel", exploreMainProvider)
        .put("galdenia.mtel.loyalty.fragment.tab_bar.mission.ExploreMissionViewModel", exploreMissionProvider)
        .put("galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel.MessageCenterViewModel", messageCenterProvider)
        .put("galdenia.mtel.loyalty.fragment.tab_bar.more.viewModel.MoreV2ViewModel", moreV2Provider)
        .buildOrThrow());
  }

  @Override
  public ImmutableMap<String, Object> emptyMap() {
    // Returns Guava's shared empty immutable map; any attempt to add to it throws
    // UnsupportedOperationException.
    return ImmutableMap.of();
  }

}
