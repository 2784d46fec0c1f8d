/*
 * Builds the application's object graph by hand. Each provider field wraps a ProviderFactory whose
 * integer id picks one branch of a single when over ids 0 to 16, and that branch says how the
 * object is made. Objects are made only when a provider's get() runs. Branches that need other
 * objects call sibling providers or the create helpers on this same component, so the whole graph
 * hangs off the ResultHolder passed in. inject hands the two worker providers to a
 * HiltWorkerFactory on the application, and database objects, the API manager and the member log
 * repository come from the shared ServiceLocator instance.
 */
package app.di

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import app.provider.ServiceLocator
import app.inject2.CachedProvider
import app.inject2.DoubleCheck
import app.inject2.Provider
import app.holder.ResultHolder
import app.session.MemberIdProvider
import app.chat.ChannelRangeDao
import app.chat.MessageChannelDao
import checks.NullChecks
import app.contexts.ContextUtils
import app.database.schema.ClickDao
import app.database.schema.ThemeEntryClickDao
import app.explore.ui.ExploreSelectionController
import app.explore.ui.ExploreViewTracker
import app.collections.OrderedSetHolder
import network.ApiService
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.carrier.guide.worker.CarrierGuideSubmitWorker
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierGuideRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.BooleanFlowSource
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreStateHolder
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.ExploreYoutubeMuteTrackerImpl
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.IndexProvider
import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main.StopCountObserver
import galdenia.mtel.loyalty.fragment.tab_bar.home.repository.MessageCenterRepository
import galdenia.mtel.loyalty.fragment.tab_bar.home.worker.ChannelCleanupWorker
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.retrofit.api.ApiManager

/**
 * module is the only input: its value is the context used by branches 1, 5, 6, 8, 9, 12 and 15 and
 * by createCarrierSource.
 */
class AppComponent(
    @JvmField
    val module: ResultHolder,
) : ServiceComponent(), dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Must stay above every provider field, since they pass it to ProviderFactory. Kotlin runs
     * property initializers in order, so declaring it lower would hand those factories null.
     */
    val delegate: AppComponent = this

    // Hilt's fragments ask the application's component whether the getContext fix is disabled; no one disables it.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each field's id must pick a branch whose object fits the field's type; here 13 builds a
     * StopCountObserver. get() casts unchecked, so a mismatch only surfaces as a
     * ClassCastException where the value is used.
     */
    @JvmField
    val exploreAdapterProvider: Provider<IndexProvider> =
        DoubleCheck.create(ProviderFactory(delegate, 13))

    @JvmField
    val exploreStateProvider: Provider<ExploreStateHolder> =
        DoubleCheck.create(ProviderFactory(delegate, 11))

    @JvmField
    val exploreViewModelProvider: Provider<BooleanFlowSource> =
        DoubleCheck.create(ProviderFactory(delegate, 12))

    /**
     * Set up through CachedProvider instead of DoubleCheck. Inside apply, delegate names the
     * CachedProvider's own property, hence the explicit this@AppComponent for the factory; id 4
     * yields the cleanup worker factory.
     */
    val channelCleanupWorkerProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = CachedProvider<WorkerAssistedFactory<out ListenableWorker>>().apply {
        instance = CachedProvider.UNINITIALIZED
        delegate = ProviderFactory<Any>(this@AppComponent, 4)
    }

    val loyaltyRepoProvider: Provider<MessageChannelDao> =
        DoubleCheck.create(ProviderFactory(delegate, 5))

    val noticeRepoProvider: Provider<ChannelRangeDao> =
        DoubleCheck.create(ProviderFactory(delegate, 6))

    @JvmField
    val dataRepoProvider: Provider<ThemeEntryClickDao> =
        DoubleCheck.create(ProviderFactory(delegate, 9))

    @JvmField
    val cardsRepoProvider: Provider<ClickDao> =
        DoubleCheck.create(ProviderFactory(delegate, 8))

    @JvmField
    val reminderRepoProvider: Provider<OrderedSetHolder> =
        DoubleCheck.create(ProviderFactory(delegate, 16))

    /**
     * Same setup as the cleanup worker provider, with id 0 for the carrier guide worker factory.
     */
    val carrierGuideWorkerProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = CachedProvider<WorkerAssistedFactory<out ListenableWorker>>().apply {
        instance = CachedProvider.UNINITIALIZED
        delegate = ProviderFactory<Any>(this@AppComponent, 0)
    }

    val appDatabaseProvider: Provider<AppDatabase> =
        DoubleCheck.create(ProviderFactory(delegate, 15))

    @JvmField
    val messageCenterRepoProvider: Provider<MessageCenterRepository> =
        DoubleCheck.create(ProviderFactory(delegate, 14))

    @JvmField
    val memberLogRepoProvider: Provider<MemberLogRepository> =
        DoubleCheck.create(ProviderFactory(delegate, 10))

    @JvmField
    val servicesProvider: Provider<ExploreSelectionController> =
        DoubleCheck.create(ProviderFactory(delegate, 7))

    @JvmField
    val dataSourceProvider: Provider<ApiService> =
        DoubleCheck.create(ProviderFactory(delegate, 2))

    @JvmField
    val apiManagerProvider: Provider<ApiManager> =
        DoubleCheck.create(ProviderFactory(delegate, 3))

    @JvmField
    val applicationProvider: Provider<InvoiceMonsterApplication> =
        DoubleCheck.create(ProviderFactory(delegate, 1))

    override fun inject(application: InvoiceMonsterApplication) {
        application.apply {
            // Each key must equal its worker's fully qualified class name, because
            // HiltWorkerFactory looks up factories by the class name WorkManager passes in.
            // Renaming a worker without updating its key leaves that worker without a factory from
            // this map.
            workerFactory = HiltWorkerFactory(
                ImmutableMap.of<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>(
                    "galdenia.mtel.loyalty.fragment.carrier.guide.worker.CarrierGuideSubmitWorker",
                    carrierGuideWorkerProvider,
                    "galdenia.mtel.loyalty.fragment.tab_bar.home.worker.ChannelCleanupWorker",
                    channelCleanupWorkerProvider,
                ),
            )
        }
    }

    override fun unusedSet(): ImmutableSet<Any> {
        return ImmutableSet.of()
    }

    override fun newWorkerComponent(): ComponentHolder {
        return ComponentHolder(delegate)
    }

    /**
     * Maps an id to a construction recipe. get() runs the branch for id on every call and keeps
     * nothing itself.
     */
    class ProviderFactory<T>(val delegate: AppComponent, val id: Int) : Provider<T> {
        @Suppress("BlockingMethodInNonBlockingContext")
        override fun get(): T {
            // Read on every call, even for branches that never use it.
            val serviceLocator = ServiceLocator.instance

            return when (id) {
                // The returned factory calls createCarrierSource each time create runs, so every
                // worker gets a fresh CarrierGuideRepository rather than one shared from factory
                // creation.
                0 -> {
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                            return CarrierGuideSubmitWorker(context, parameters, delegate.createCarrierSource())
                        }
                    }
                }

                // Throws IllegalArgumentException when the held context's application is some
                // other class. Ids 3 and 10 and createSlService reach this branch through
                // applicationProvider, so they fail the same way.
                1 -> {
                    val application = ContextUtils.getApplication(delegate.module.value)
                    (application as? InvoiceMonsterApplication)
                        ?: throw IllegalArgumentException("Application must be InvoiceMonsterApplication")
                }

                2 -> {
                    val apiService = ApiService.getService()
                    NullChecks.checkNotNull(apiService)
                    apiService
                }

                3 -> {
                    val application = delegate.applicationProvider.get()
                    serviceLocator.getApiManager(application)
                }

                // Fetches the providers for ids 5 and 6 at each create call, not when the factory
                // is built.
                4 -> {
                    object : WorkerAssistedFactory<ListenableWorker> {
                        override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
                            return ChannelCleanupWorker(context, parameters, delegate.loyaltyRepoProvider.get(), delegate.noticeRepoProvider.get())
                        }
                    }
                }

                // Ids 5, 6, 8 and 9 each take a different DAO from the database that
                // ServiceLocator returns for the held context, and id 15 returns that database
                // itself.
                5 -> {
                    val context = delegate.module.value
                    val dao = serviceLocator.getDatabase(context).exploreLogDao()
                    NullChecks.checkNotNull(dao)
                    dao
                }

                6 -> {
                    val context = delegate.module.value
                    val dao = serviceLocator.getDatabase(context).quizDao()
                    NullChecks.checkNotNull(dao)
                    dao
                }

                7 -> {
                    ExploreViewTracker()
                }

                8 -> {
                    val context = delegate.module.value
                    val dao = serviceLocator.getDatabase(context).viewedModuleDao()
                    NullChecks.checkNotNull(dao)
                    dao
                }

                9 -> {
                    val context = delegate.module.value
                    val dao = serviceLocator.getDatabase(context).swipeHintDao()
                    NullChecks.checkNotNull(dao)
                    dao
                }

                10 -> {
                    val application = delegate.applicationProvider.get()
                    serviceLocator.getMemberLogRepository(application)
                }

                11 -> {
                    ExploreStateHolder()
                }

                12 -> {
                    val context = delegate.module.value
                    ExploreYoutubeMuteTrackerImpl(context)
                }

                13 -> {
                    // Adds the observer to the process lifecycle as a side effect, once each time
                    // this branch runs.
                    StopCountObserver().apply {
                        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
                    }
                }

                // Pulls ids 15, 2, 3, 5 and 6 plus a new MemberIdProvider. Id 3 resolves id 1 in
                // turn, so this branch fails whenever branch 1 does.
                14 -> {
                    MessageCenterRepository(
                        delegate.appDatabaseProvider.get(),
                        delegate.createSlService(),
                        delegate.dataSourceProvider.get(),
                        delegate.apiManagerProvider.get(),
                        delegate.loyaltyRepoProvider.get(),
                        delegate.noticeRepoProvider.get(),
                    )
                }

                15 -> {
                    val context = delegate.module.value
                    serviceLocator.getDatabase(context)
                }

                16 -> {
                    OrderedSetHolder()
                }

                else -> throw AssertionError(id)
            } as T
        }
    }

    /**
     * Builds a new repository, with a new MemberIdProvider, on every call. The constructor
     * receives context, manager, service and id provider, which is not the order they are fetched
     * in.
     */
    fun createCarrierSource(): CarrierGuideRepository {
        val memberIdProvider = createSlService()
        val apiService = dataSourceProvider.get()
        val apiManager = apiManagerProvider.get()
        return CarrierGuideRepository(
            module.value,
            apiManager,
            apiService,
            memberIdProvider,
        )
    }

    /**
     * Not cached: every call wraps the application from id 1 in a new MemberIdProvider.
     */
    fun createSlService(): MemberIdProvider = MemberIdProvider(applicationProvider.get())
}
