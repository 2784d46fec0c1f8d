/*
 * Keeps process-wide state for the app's screens and background work. onCreate prepares utility
 * singletons, starts observing the API-status request by its id, and queues that request with two
 * network-bound sync jobs and a daily cleanup, each under a unique work name. Every repository
 * getter goes through holder(). When the stored member id differs from the one the Repositories
 * set was built for, holder() replaces the whole set, and once a member id is stored it sets up
 * the offline resend utility with three of those repositories. initApp drops the cached API
 * manager, offline service and repositories, so the next getter builds them again. initApp and
 * every getter that uses holder() are synchronized on the application, so a rebuild and a build
 * cannot interleave.
 */
package galdenia.mtel.loyalty.application;

import android.app.Activity;
import android.media.MediaPlayer;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.InjectedApplication;
import app.di.PlaybackCompletionListener;
import app.di.SyncStatusObserver;
import app.provider.ServiceLocator;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.einvoicesync.EInvoiceSyncRepository;
import galdenia.mtel.loyalty.einvoicesync.OfflineInvSyncRepository;
import galdenia.mtel.loyalty.einvoicesync.worker.CheckApiStatusWorker;
import galdenia.mtel.loyalty.einvoicesync.worker.EInvHeaderSyncWorker;
import galdenia.mtel.loyalty.einvoicesync.worker.OfflineInvoiceSyncWorker;
import galdenia.mtel.loyalty.fragment.tab_bar.home.worker.ChannelCleanupWorker;
import galdenia.mtel.loyalty.fragment.carrier.source.CarrierApplyRepository;
import galdenia.mtel.loyalty.fragment.niq_barcode.source.NIQBarcodeRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase;
import galdenia.mtel.loyalty.fragment.tab_bar.home.AdsExposureLogUtil;
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.home.OfflineResendApiUtil;
import galdenia.mtel.loyalty.fragment.tab_bar.main.MainRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.MyBadgeGalleryRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.repo.MyLevelRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_day.data.MonsterStoriesRepository;
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.data.NftRepository;
import galdenia.mtel.loyalty.fragment.webview.data.WebViewRepository;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.home.OfflineResendApiInfo;
import galdenia.mtel.loyalty.retrofit.api.ApiManager;
import galdenia.mtel.loyalty.retrofit.remote.DeeplinkRepository;
import galdenia.mtel.loyalty.utils.NotificationRouter;
import galdenia.mtel.loyalty.utils.TransferUtil;
import network.ApiService;

/**
 * The application: holds the open activities, the foreground counter, the sound players and the
 * repositories the view models share, and hands WorkManager the injected worker factory.
 */
public class InvoiceMonsterApplication extends InjectedApplication implements Configuration.Provider {

    /** Periodic API-status check (unique work "SYNC_CHECK_API_STATUS"), re-enqueued by SyncStatusObserver. */
    public static final OneTimeWorkRequest checkApiStatusWorkRequest2 =
            new OneTimeWorkRequest.Builder(CheckApiStatusWorker.class).setInitialDelay(6, TimeUnit.SECONDS).build();

    /**
     * cancelEInvoiceSync cancels by the E_INVOICE_SYNC name, so both places must use the same
     * constant. With KEEP, a job already queued under a name survives a second onCreate and the
     * new request is dropped.
     */
    private static final String E_INVOICE_SYNC = "EInvHeaderSyncWorker";
    private static final String OFFLINE_INVOICE_SYNC = "OfflineInvoiceSyncWorker";
    private static final String CHANNEL_CLEANUP = "ChannelCleanupWorker";

    /** Set by AppComponent.inject before onCreate runs. */
    public HiltWorkerFactory workerFactory;

    /**
     * Public, and nulled by initApp. This class reads it through api(), which builds it again on
     * demand, but a direct read of the field may see null after initApp.
     */
    public ApiManager apiManager;
    /** True once the launcher has run; a non-root activity launched while false restarts from the splash. */
    public boolean appSleep = false;
    public boolean mainActivityCreated = false;
    /** Number of started activities; flag is true while the app is in the background. */
    public int counter = 0;
    public boolean flag = false;
    /** A deep link that arrived before the main screen could take it; "" when none. */
    public String pendingDeepLink = "";
    /**
     * getClass() gives the runtime class, so a subclass reports its own name.
     */
    public final String simpleName = getClass().getSimpleName();

    /**
     * getTopActivity treats the last entry as the top. The finishing methods loop over a copy so
     * that the loop stays valid if finishing an activity changes this list.
     */
    public final List<Activity> activities = new ArrayList<>();
    public BaseActivity currentActivity;
    public boolean appBusy = false;

    /**
     * updateBackgroundMusic makes bgmPlayer once and only pauses it afterwards, so the music
     * resumes where it stopped. voicePlayer holds the latest sound effect, and playSound releases
     * it before starting the next one.
     */
    public MediaPlayer bgmPlayer;
    public MediaPlayer voicePlayer;

    /**
     * offline() builds this on first need against the offline URL, and initApp clears it.
     */
    private ApiService offlineService;
    private Repositories repositories;
    /** The member id the repositories were built with. */
    private String repositoriesMemberId;
    /**
     * Whether the offline resend utility has been set up for the current Repositories. holder()
     * and initApp reset it, so the next getter sets the resend up again.
     */
    private boolean resendReady;

    @Override
    public void onCreate() {
        // TransferUtil is initialised right after super.onCreate so that later code can read its
        // application context, as ModalActivity.newInstance does.
        super.onCreate();
        TransferUtil.init(this);
        // Seeds the ad exposure logger with the recent exposure logs kept in AppPrefs.
        AdsExposureLogUtil.Companion.init(this, AppPrefs.getRecentAdExposureLogs(this));
        NotificationRouter.Companion.initialize(ServiceLocator.INSTANCE.getMemberLogRepository(this));
        WorkManager workManager = WorkManager.getInstance(this);
        // The observer is attached to the request's fixed id before the request is queued, so it
        // sees the request from its first state. observeForever has no lifecycle owner, so the
        // observer stays attached for the life of the process.
        workManager.getWorkInfoByIdLiveData(checkApiStatusWorkRequest2.getId())
                .observeForever(new SyncStatusObserver(this));
        // REPLACE cancels any pending or running SYNC_CHECK_API_STATUS work and puts this request,
        // with its six-second initial delay, in its place.
        workManager.beginUniqueWork("SYNC_CHECK_API_STATUS", ExistingWorkPolicy.REPLACE, checkApiStatusWorkRequest2).enqueue();
        // Both invoice sync jobs wait until a network connection is available.
        Constraints online = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        workManager.enqueueUniqueWork(E_INVOICE_SYNC, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(EInvHeaderSyncWorker.class).setConstraints(online).build());
        workManager.enqueueUniqueWork(OFFLINE_INVOICE_SYNC, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(OfflineInvoiceSyncWorker.class).setConstraints(online).build());
        // KEEP leaves an existing daily schedule as it is, so a relaunch does not restart the
        // one-day period.
        workManager.enqueueUniquePeriodicWork(CHANNEL_CLEANUP, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ChannelCleanupWorker.class, 1, TimeUnit.DAYS).build());
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads its configuration from this provider, so workers are created by the
        // injected HiltWorkerFactory. That factory must be set before WorkManager asks for the
        // configuration.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    // ---- activities ----

    public Activity getTopActivity() {
        // With no activity held, callers get null and must check for it.
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Counts entries that are not yet finishing. For example, three held activities with one
     * already finishing give 2.
     */
    public int countUnfinishedActivities() {
        int count = 0;
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                count++;
            }
        }
        return count;
    }

    /** Finishes every open AnyActivity, so the page under them shows again. */
    public void finishAnyActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            // Only AnyActivity instances close; every other activity stays open.
            if (activity instanceof AnyActivity) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes the activity under the top one: the page an add screen was opened from. */
    public void finishPreviousActivity() {
        // Needs at least two held activities. With [main, list, add] it finishes list and leaves
        // the add screen on top, so call it while the add screen is the top activity.
        if (activities.size() >= 2) {
            activities.get(activities.size() - 2).finish();
        }
    }

    /** A new card was added: the page it was added from closes with the add screen. */
    public void onCardAdded() {
        // Both add callbacks share this path, so changing finishPreviousActivity changes both.
        finishPreviousActivity();
    }

    /** A new membership card was added: the page it was added from closes with the add screen. */
    public void onMembershipAdded() {
        finishPreviousActivity();
    }

    public void exitApp() {
        // Finishes everything first. updateBackgroundMusic(false) then takes its pause branch, so
        // the music stops even while the counter is still above zero.
        finishAllActivities();
        updateBackgroundMusic(false);
    }

    public void onActivityChanged(BaseActivity activity) {
        currentActivity = activity;
    }

    /** A notification was opened: it replaces any deep link still waiting. */
    public void onNotificationOpened() {
        pendingDeepLink = "";
    }

    public void setAppBusy(boolean busy) {
        appBusy = busy;
    }

    // ---- sound ----

    /** Plays a sound effect when the voice switch is on; background music pauses meanwhile. */
    public void playSound(float volume, int resId) {
        // A missing voice switch counts as on.
        if (!AppPrefs.getPrefs(this).getBoolean("sw_voice_on", true)) {
            return;
        }
        // The previous effect is released first, so at most one voice player is held.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        MediaPlayer player = CommonUtils.createAudioPlayer(this, false, resId, volume);
        // Music is paused only when it is playing. The completion listener is attached before
        // start, so it is in place for the whole playback.
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        // Stored before start so that the next playSound can release it even while it is still
        // playing.
        voicePlayer = player;
        player.start();
    }

    /** Starts or resumes the looping background music when on and the music switch allows it, else pauses it. */
    public void updateBackgroundMusic(boolean on) {
        // All three conditions must hold: play was asked for, at least one activity has started
        // (counter above 0), and the music switch is on, which counts as on when missing. For
        // example, on = true with counter 0 goes to the pause branch.
        if (on && counter > 0 && AppPrefs.getPrefs(this).getBoolean("sw_bgm", true)) {
            // Created on first play and reused after that, so its settings are fixed by this first
            // call.
            if (bgmPlayer == null) {
                bgmPlayer = CommonUtils.createAudioPlayer(this, true, R.raw.bgm, 1f);
            }
            // Checked so that a call while music is already playing does not restart it.
            if (!bgmPlayer.isPlaying()) {
                bgmPlayer.start();
            }
        } else if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    // ---- background work ----

    public void cancelEInvoiceSync() {
        // Cancels only the e-invoice header sync; the other queued jobs keep their schedule.
        WorkManager.getInstance(this).cancelUniqueWork(E_INVOICE_SYNC);
    }

    public static DeeplinkRepository getDeeplinkRepository() {
        // Static and separate from the member-bound Repositories, so neither initApp nor a member
        // change replaces it.
        return ServiceLocator.INSTANCE.getDeeplinkRepository();
    }

    // ---- repositories ----

    private ApiManager api() {
        // Built again here after initApp has cleared it.
        if (apiManager == null) {
            apiManager = ServiceLocator.INSTANCE.getApiManager(this);
        }
        return apiManager;
    }

    private ApiService service() {
        // Not cached here: every call asks ServiceProvider for its service.
        return ApiService.ServiceProvider.getService();
    }

    private ApiService offline() {
        if (offlineService == null) {
            offlineService = ApiService.ServiceProvider.createService(ApiService.ServiceProvider.getOfflineUrl(), false);
        }
        return offlineService;
    }

    /**
     * Starts the app's data afresh once the member is known (after authentication): the API
     * manager, the offline service and the repositories, which keep the member id they were built
     * with, are built again on next use.
     */
    public synchronized void initApp() {
        apiManager = null;
        offlineService = null;
        repositories = null;
        resendReady = false;
    }

    private String memberId() {
        // Read from AppPrefs on every call, so holder() notices when another member id is stored.
        return AppPrefs.getMemberId(this);
    }

    private Repositories holder() {
        // Example: the set was built for member A, then B is stored. The next getter finds B
        // unequal to A, drops every repository built for A and starts an empty set.
        if (repositories == null || !memberId().equals(repositoriesMemberId)) {
            // Built again, with the offline resend, once another member id is stored (another member signed in).
            repositories = new Repositories();
            repositoriesMemberId = memberId();
            resendReady = false;
        }
        // With no member id stored, the resend is not set up, and each later getter checks again
        // until an id appears.
        if (!resendReady && !memberId().isEmpty()) {
            // Set before init2 because building init2's arguments calls three getters, and those
            // getters call holder() again. synchronized is reentrant, so those nested calls run,
            // and the flag already being true stops them from setting up the resend a second time.
            resendReady = true;
            // The offline resend queue (read back as persist() stored it) sends through these repositories, which
            // keep the member id: so they are built once a member id is stored (and again for another member id).
            OfflineResendApiUtil.Companion.setInstance(null);
            // The queue is stored as JSON under OFFLINE_RESEND_API_INFO in the package-named
            // preferences. When nothing is stored, the resend starts from a new
            // OfflineResendApiInfo.
            String resendInfo = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("OFFLINE_RESEND_API_INFO", "");
            OfflineResendApiUtil.Companion.init2(this, resendInfo.isEmpty() ? new OfflineResendApiInfo() : new Gson().fromJson(resendInfo, OfflineResendApiInfo.class),
                    getCarrierApplyRepository(), getMoreRepository(), getPhoneBarcodeRepository());
        }
        return repositories;
    }

    /** The repositories built so far; each is built on first use with the member id stored then (repositoriesMemberId). */
    private static final class Repositories {
        /**
         * Each field stays null until its getter first builds it.
         */
        galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashRepository splash;
        HomeRepository home;
        MainRepository main;
        InvoiceRepository invoice;
        NIQBarcodeRepository niqBarcode;
        PhoneBarcodeRepository phoneBarcode;
        CarrierApplyRepository carrierApply;
        MyLevelRepository myLevel;
        MyBadgeGalleryRepository myBadgeGallery;
        MonsterStoriesRepository monsterStories;
        MoreRepository more;
        NftRepository nft;
        WebViewRepository webView;
        EInvoiceSyncRepository eInvoiceSync;
        OfflineInvSyncRepository offlineInvSync;
    }

    public synchronized galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashRepository getSplashRepository() {
        // holder() runs first so that a member change swaps the set before the null check. Each
        // getter below calls holder() first in the same way and builds its repository with
        // whatever it reads at that moment.
        Repositories h = holder();
        if (h.splash == null) {
            h.splash = new galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashRepository(memberId(), service(), offline(), api());
        }
        return h.splash;
    }

    public synchronized HomeRepository getHomeRepository() {
        Repositories h = holder();
        if (h.home == null) {
            h.home = new HomeRepository(api(), service(), memberId());
        }
        return h.home;
    }

    public synchronized MainRepository getMainRepository() {
        Repositories h = holder();
        if (h.main == null) {
            h.main = new MainRepository(memberId(), service(), api());
        }
        return h.main;
    }

    public synchronized InvoiceRepository getInvoiceRepository() {
        Repositories h = holder();
        if (h.invoice == null) {
            // Built from the session store instead of the member id, but it still lives in the
            // per-member set and is replaced along with it.
            h.invoice = new InvoiceRepository(ServiceLocator.INSTANCE.getSessionStore(this), service(), api());
        }
        return h.invoice;
    }

    public synchronized NIQBarcodeRepository getNiqBarcodeRepository() {
        Repositories h = holder();
        if (h.niqBarcode == null) {
            h.niqBarcode = new NIQBarcodeRepository(memberId(), service(), api());
        }
        return h.niqBarcode;
    }

    public synchronized PhoneBarcodeRepository getPhoneBarcodeRepository() {
        Repositories h = holder();
        if (h.phoneBarcode == null) {
            h.phoneBarcode = new PhoneBarcodeRepository(memberId(), service(), offline(), api());
        }
        return h.phoneBarcode;
    }

    public synchronized CarrierApplyRepository getCarrierApplyRepository() {
        Repositories h = holder();
        if (h.carrierApply == null) {
            h.carrierApply = new CarrierApplyRepository(memberId(), service(), offline(), api());
        }
        return h.carrierApply;
    }

    public synchronized MyLevelRepository getMyLevelRepository() {
        Repositories h = holder();
        if (h.myLevel == null) {
            h.myLevel = new MyLevelRepository(memberId(), service(), api());
        }
        return h.myLevel;
    }

    public synchronized MyBadgeGalleryRepository getMyBadgeGalleryRepository() {
        Repositories h = holder();
        if (h.myBadgeGallery == null) {
            h.myBadgeGallery = new MyBadgeGalleryRepository(memberId(), service(), api());
        }
        return h.myBadgeGallery;
    }

    public synchronized MonsterStoriesRepository getMonsterStoriesRepository() {
        Repositories h = holder();
        if (h.monsterStories == null) {
            h.monsterStories = new MonsterStoriesRepository(memberId(), service(), api());
        }
        return h.monsterStories;
    }

    public synchronized MoreRepository getMoreRepository() {
        Repositories h = holder();
        if (h.more == null) {
            h.more = new MoreRepository(memberId(), service(), api());
        }
        return h.more;
    }

    public synchronized NftRepository getNftRepository() {
        Repositories h = holder();
        if (h.nft == null) {
            h.nft = new NftRepository(memberId(), service(), api());
        }
        return h.nft;
    }

    public synchronized WebViewRepository getWebViewRepository() {
        Repositories h = holder();
        if (h.webView == null) {
            h.webView = new WebViewRepository(memberId(), service(), api());
        }
        return h.webView;
    }

    public synchronized EInvoiceSyncRepository getEInvoiceSyncRepository() {
        Repositories h = holder();
        if (h.eInvoiceSync == null) {
            // Made by ServiceLocator but kept in the per-member set, so a member change makes a
            // new one.
            h.eInvoiceSync = ServiceLocator.INSTANCE.createEInvoiceSyncRepository(this);
        }
        return h.eInvoiceSync;
    }

    public synchronized OfflineInvSyncRepository getOfflineInvSyncRepository() {
        Repositories h = holder();
        if (h.offlineInvSync == null) {
            // The database comes from ServiceLocator with the application context and supplies
            // four DAOs to the repository.
            AppDatabase db = ServiceLocator.INSTANCE.getDatabase(getApplicationContext());
            h.offlineInvSync = new OfflineInvSyncRepository(memberId(), service(), api(),
                    db.unreadCategoryDao(), db.moduleViewedRecordDao(), db.exploreCategoryDao(), db.entryClickRecordDao());
        }
        return h.offlineInvSync;
    }
}
