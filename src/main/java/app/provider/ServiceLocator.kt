/*
 * Builds the app's database, HTTP and auth clients, token and session stores, and repositories,
 * and caches them in @Volatile fields. Getters call one another to assemble dependencies: for
 * example, getApiManager first resolves the token repository, which resolves AuthApi, and then the
 * auth key repository, which resolves the alternate HTTP client. Several API clients are cached on
 * their own factory objects and locked on those objects rather than on this one.
 * getDeeplinkRepository and createEInvoiceSyncRepository return a new repository on every call,
 * sharing only the cached clients and database.
 */
package app.provider

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import galdenia.mtel.loyalty.activity.RequestContext
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.einvoicesync.EInvoiceSyncRepository
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceRepository
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.AuthKeyRepository
import galdenia.mtel.loyalty.retrofit.api.AuthApi
import galdenia.mtel.loyalty.retrofit.api.TokenRepository
import galdenia.mtel.loyalty.retrofit.remote.DeeplinkApi
import galdenia.mtel.loyalty.retrofit.remote.DeeplinkRepository
import app.session.MemberIdProvider
import invoice.client.EInvoiceService
import invoice.client.InvoiceProxyService
import network.ApiService
import network.ApiService.ServiceProvider

/**
 * Service locator that creates the app's shared dependencies on first use and caches them.
 * Each getter uses double-checked locking so only one instance is created.
 */
object ServiceLocator {
    /**
     * Returns the object itself, so ServiceLocator.instance and ServiceLocator are the same
     * reference.
     */
    val instance: ServiceLocator get() = this


    @Volatile
    var database: AppDatabase? = null

    @Volatile
    var apiService: AuthKeyRepository? = null

    var invoiceRepository: InvoiceRepository? = null

    @Volatile
    var apiManager: ApiManager? = null

    @Volatile
    var tokenRepository: TokenRepository? = null

    @Volatile
    var sessionStore: MemberIdProvider? = null

    @Volatile
    private var deeplinkRepository: DeeplinkRepository? = null

    @Volatile
    var eInvoiceSyncRepository: EInvoiceSyncRepository? = null

    @Volatile
    var memberLogRepository: MemberLogRepository? = null

    @Volatile
    var navigationRepository: RequestContext? = null

    /**
     * Builds a new, uncached database. IntArray(22) { it + 1 } yields versions 1 to 22, which are
     * wiped and recreated on upgrade. Versions 23 through 27 are upgraded step by step by the four
     * listed migrations.
     */
    fun createDatabase(context: Context) : AppDatabase {

            return Room
                .databaseBuilder(context, AppDatabase::class.java, "invoice-monster-db")
                .fallbackToDestructiveMigrationFrom(*IntArray(22) { it + 1 })
                .addMigrations(
                    AppDatabase.MIGRATION_23_24,
                    AppDatabase.MIGRATION_24_25,
                    AppDatabase.MIGRATION_25_26,
                    AppDatabase.MIGRATION_26_27
                )
                .build()

    }

    /**
     * The second check inside the lock lets a thread that waited reuse the database the first
     * thread built. The context is used only on the call that creates it.
     */
    fun getDatabase(context: Context) =
        database ?: synchronized(this) {
            val x = database  ?: createDatabase(context)
            database = x
            x
        }

    /**
     * Builds its dependencies while holding the lock. Their getters lock this same object again,
     * which works because JVM monitors are reentrant.
     */
    fun getApiManager(application: InvoiceMonsterApplication) =
        apiManager ?: synchronized(this) {
            apiManager ?: ApiManager(
                application,
                getTokenRepository(application),
                getApiService(application)
            ).also { apiManager = it }
        }

    fun getTokenRepository(application: InvoiceMonsterApplication) =
        tokenRepository ?: synchronized(this) {
            tokenRepository ?: TokenRepository(getDeviceInfo(application)).also { tokenRepository = it }
        }

    /**
     * Returns the shared AuthApi client. On the first call it also reads the Android ID into
     * AuthApi.androidId and saves it to AppPrefs.
     */
    fun getDeviceInfo(application: InvoiceMonsterApplication): AuthApi {
        // Read and store the device's Android ID once
        if (AuthApi.androidId.isEmpty()) {
            val androidId: String = Settings.Secure.getString(application.contentResolver, "android_id")
            AuthApi.androidId = androidId
            AppPrefs.setAndroidId(application, androidId, false)
        }
        // Locks on AuthApi because the cached instance lives on that object, not in a field here.
        return AuthApi.instance ?: synchronized(AuthApi) {
            AuthApi.instance ?: AuthApi.create().also { AuthApi.instance = it }
        }
    }

    /**
     * The AuthKeyRepository receives both the default service and the alternate client from
     * getHttpClient.
     */
    fun getApiService(application: InvoiceMonsterApplication) =
        apiService ?: synchronized(this) {
            apiService ?: AuthKeyRepository(
                application,
                ServiceProvider.getService(),
                getHttpClient()
            ).also { apiService = it }
        }

    /**
     * Creates the alternate ApiService against ServiceProvider.baseUrl with the flag true. It is
     * stored on ServiceProvider.altService, so other code reading that field gets the same client.
     */
    fun getHttpClient(): ApiService =
        ServiceProvider.altService ?: synchronized(ServiceProvider) {
            ServiceProvider.altService
                ?: ServiceProvider.createService(ServiceProvider.baseUrl, true).also { ServiceProvider.altService = it }
        }

    /**
     * Caches the InvoiceProxyService built by create3 on its factory, locked on that factory.
     */
    fun getRemoteConfig(): InvoiceProxyService =
        InvoiceProxyService.InvoiceProxyServiceFactory.service ?: synchronized(InvoiceProxyService.InvoiceProxyServiceFactory) {
            InvoiceProxyService.InvoiceProxyServiceFactory.service
                ?: InvoiceProxyService.InvoiceProxyServiceFactory.create3().also {
                    InvoiceProxyService.InvoiceProxyServiceFactory.service = it
                }
        }

    fun getSessionStore(application: InvoiceMonsterApplication): MemberIdProvider =
        sessionStore ?: synchronized(this) {
            sessionStore ?: MemberIdProvider(application).also { sessionStore = it }
        }

    /**
     * Only the DeeplinkApi is cached; each call wraps it in a new DeeplinkRepository.
     */
    fun getDeeplinkRepository(): DeeplinkRepository {
        val api = DeeplinkApi.service ?: synchronized(DeeplinkApi) {
            DeeplinkApi.service ?: DeeplinkApi.create().also { DeeplinkApi.service = it }
        }
        return DeeplinkRepository(api)
    }

    /**
     * Resolving the session store and ApiManager here also creates them if this is the first
     * caller.
     */
    fun getMemberLogRepository(application: InvoiceMonsterApplication): MemberLogRepository =
        memberLogRepository ?: synchronized(this) {
            memberLogRepository ?: MemberLogRepository(
                getSessionStore(application),
                ServiceProvider.getService(),
                getApiManager(application)
            ).also { memberLogRepository = it }
        }

    /**
     * Each call builds a new repository, but the database, session store, services and ApiManager
     * it receives are the shared cached ones. All three DAOs come from the same database.
     */
    fun createEInvoiceSyncRepository(application: InvoiceMonsterApplication): EInvoiceSyncRepository {
        val database = getDatabase(application.applicationContext)
        val sessionStore = getSessionStore(application)
        val service = ServiceProvider.getService()
        // The EInvoiceService client is cached on its factory and locked there, like the other
        // factory-held clients.
        val einvApi = EInvoiceService.EInvoiceServiceFactory.service ?: synchronized(EInvoiceService.EInvoiceServiceFactory) {
            EInvoiceService.EInvoiceServiceFactory.service
                ?: EInvoiceService.EInvoiceServiceFactory.create().also {
                    EInvoiceService.EInvoiceServiceFactory.service = it
                }
        }
        return EInvoiceSyncRepository(
            sessionStore,
            service,
            einvApi,
            getRemoteConfig(),
            getApiManager(application),
            database.entryDao(),
            database.themeDao(),
            database.categoryRecordDao()
        )
    }
}
